/*
 * Keeps one shared instance that fans chat message events out to registered listeners, with
 * separate lists for one-to-one and group conversations. Screens register and unregister through
 * the add and remove methods, and the messaging layer calls the on* methods to push received,
 * recalled and sent messages to every listener in the matching list. Recalls also post a
 * RECALL_MESSAGE_DIALOG event with the message id on the default EventBus. Listeners must not add
 * or remove themselves from inside a callback, because dispatch walks the same ArrayList with a
 * for-each iterator, which would throw ConcurrentModificationException.
 */
package com.obvolor.shijincollege.utils;

import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.part.listener.OnReceiveMessageListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RongCloudUtil {
    private static RongCloudUtil instance;

    /**
     * The first null check avoids locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each building an instance.
     */
    public static RongCloudUtil getInstance() {
        if (instance == null) {
            synchronized (RongCloudUtil.class) {
                if (instance == null) {
                    instance = new RongCloudUtil();
                }
            }
        }
        return instance;
    }

    private RongCloudUtil() {
    }

    /**
     * The onSingle* methods notify these in registration order; the group list below serves the
     * onGroup* methods the same way.
     */
    public ArrayList<OnReceiveMessageListener> onReceiveMessageSingleListeners = new ArrayList<>();
    public ArrayList<OnReceiveMessageListener> onReceiveMessageGroupListeners = new ArrayList<>();

    /**
     * The contains check, which uses equals, keeps each listener in the list at most once, so
     * registering twice still means one callback per event and one remove call takes it out.
     */
    public void addSingleListener(OnReceiveMessageListener listener) {
        if (!onReceiveMessageSingleListeners.contains(listener)) {
            onReceiveMessageSingleListeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    public void removeSingleListener(OnReceiveMessageListener listener) {
        if (onReceiveMessageSingleListeners.contains(listener)) {
            onReceiveMessageSingleListeners.remove(listener);
        }
    }

    public void addGroupListener(OnReceiveMessageListener listener) {
        if (!onReceiveMessageGroupListeners.contains(listener)) {
            onReceiveMessageGroupListeners.add(listener);
        }
    }

    public void removeGroupListener(OnReceiveMessageListener listener) {
        if (onReceiveMessageGroupListeners.contains(listener)) {
            onReceiveMessageGroupListeners.remove(listener);
        }
    }

    public void onSingleReceiveMessage(DataBaseMessageBean messageBean, boolean isRead, int left, String rongCloudMessageUid) {
        for (OnReceiveMessageListener listener : onReceiveMessageSingleListeners) {
            listener.onReceived(messageBean, isRead, left, rongCloudMessageUid);
        }
    }

    public void onSingleRecallMessage(int messageId, int reCallType, int direction) {
        for (OnReceiveMessageListener listener : onReceiveMessageSingleListeners) {
            listener.onReCall(messageId, reCallType, direction);
        }
        // Posted once per recall after all listeners have run, even when the list is empty.
        EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.RECALL_MESSAGE_DIALOG, messageId));
    }

    /**
     * The ignore argument is compared by reference, so only that exact object is skipped; passing
     * null notifies every listener in the list.
     */
    public void onSingleSendMessage(OnReceiveMessageListener ignore, DataBaseMessageBean messageBean, int direction) {
        for (OnReceiveMessageListener listener : onReceiveMessageSingleListeners) {
            if (listener != ignore) {
                listener.onSend(messageBean, direction);
            }
        }
    }

    public void onGroupReceiveMessage(DataBaseMessageBean messageBean, boolean isRead, int left, String rongCloudMessageUid) {
        for (OnReceiveMessageListener listener : onReceiveMessageGroupListeners) {
            listener.onReceived(messageBean, isRead, left, rongCloudMessageUid);
        }
    }

    public void onGroupRecallMessage(int messageId, int reCallType, int direction) {
        for (OnReceiveMessageListener listener : onReceiveMessageGroupListeners) {
            listener.onReCall(messageId, reCallType, direction);
        }
        // Same EventBus post as the single-chat recall, so a subscriber cannot tell from the event
        // which kind of chat the recall came from.
        EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.RECALL_MESSAGE_DIALOG, messageId));
    }

    public void onGroupSendMessage(OnReceiveMessageListener ignore, DataBaseMessageBean messageBean, int direction) {
        for (OnReceiveMessageListener listener : onReceiveMessageGroupListeners) {
            if (listener != ignore) {
                listener.onSend(messageBean, direction);
            }
        }
    }
}
