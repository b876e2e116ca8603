/*
 * Process-wide bus reached through getDefault. Subscribers are kept in registration order, each
 * with the event class it accepts. dispatch always delivers on the main thread and calls matching
 * public @Subscribe methods by reflection.
 */
package com.obvolor.shijincollege.widget.selecttext;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Small bus shared by the chat rows' text selections. A subscriber registers for one event class;
 * a dispatched event reaches, on the main thread, each subscriber's @Subscribe method that takes
 * that event.
 */
public class SelectTextEventBus {
    private static final SelectTextEventBus INSTANCE = new SelectTextEventBus();

    /**
     * One entry per subscriber: registering again replaces its event class rather than adding a
     * second.
     */
    private final Map<Object, Class<?>> subscribers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SelectTextEventBus getDefault() {
        return INSTANCE;
    }

    public synchronized void register(Object subscriber, Class<?> eventClass) {
        subscribers.put(subscriber, eventClass);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public void dispatch(Object event) {
        // On the main thread, delivery finishes inside dispatch; from any other thread it is
        // posted to run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        ArrayList<Object> targets = new ArrayList<>();
        // Targets are copied under the lock and invoked outside it. A subscriber can therefore
        // register or unregister during delivery without changing the map mid-loop.
        synchronized (this) {
            for (Map.Entry<Object, Class<?>> entry : subscribers.entrySet()) {
                if (entry.getValue().isInstance(event)) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (Object subscriber : targets) {
            for (Method method : subscriber.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                // getMethods sees only public methods, inherited ones included. Every one-argument
                // @Subscribe method that accepts the event runs.
                if (method.isAnnotationPresent(Subscribe.class) && params.length == 1 && params[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (Exception e) {
                        // Failures, including exceptions thrown inside a subscriber, surface as
                        // RuntimeException and stop delivery to the rest.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
