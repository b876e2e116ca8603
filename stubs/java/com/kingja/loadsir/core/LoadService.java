// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: only what this app calls.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Swaps the registered view in its parent for the view of a callback (inflated once, from
 * onCreateView(), made by the callback's no-arg constructor) and back. The shown view takes the
 * target's place, layout params and id.
 */
public class LoadService {
    private final View target;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private Class<? extends Callback> current = SuccessCallback.class;
    private View shown;

    LoadService(View target, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        shown = target;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        if (callback == current) {
            return;
        }
        View view = callback == SuccessCallback.class ? target : views.get(callback);
        ViewGroup parent = (ViewGroup) shown.getParent();
        if (view == null) {
            view = createView(callback, parent);
            views.put(callback, view);
        }
        int index = parent.indexOfChild(shown);
        parent.removeViewAt(index);
        parent.addView(view, index, target.getLayoutParams());
        shown = view;
        current = callback;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    private View createView(Class<? extends Callback> type, ViewGroup parent) {
        Callback callback;
        try {
            callback = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
        View view = callback.inflate(parent, onReloadListener);
        view.setId(target.getId());
        return view;
    }
}
