// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: only what this app calls.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts a frame in the registered view's place (its layout params, so a SwipeRefreshLayout or a weight keeps
 * measuring the same child) with the view inside, and shows in it either the view or the view of a callback
 * (inflated once, from onCreateView(), made by the callback's no-arg constructor).
 */
public class LoadService {
    private final View target;
    private final FrameLayout frame;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private Class<? extends Callback> current = SuccessCallback.class;

    LoadService(View target, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int index = parent.indexOfChild(target);
        parent.removeViewAt(index);
        frame = new FrameLayout(target.getContext());
        frame.addView(target, new FrameLayout.LayoutParams(inFrame(params.width), inFrame(params.height)));
        parent.addView(frame, index, params);
        views.put(SuccessCallback.class, target);
    }

    /** A size set by the parent (match_parent, an exact or a weighted 0) fills the frame. */
    private static int inFrame(int size) {
        return size == ViewGroup.LayoutParams.WRAP_CONTENT ? size : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        if (callback == current) {
            return;
        }
        View view = views.get(callback);
        if (view == null) {
            // Any callback class is made on its first show here, whereas LoadSir throws for one
            // not added through its builder.
            view = createView(callback);
            views.put(callback, view);
            frame.addView(view, new FrameLayout.LayoutParams(inFrame(target.getLayoutParams().width), inFrame(target.getLayoutParams().height)));
        }
        for (View state : views.values()) {
            state.setVisibility(state == view ? View.VISIBLE : View.GONE);
        }
        current = callback;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    private View createView(Class<? extends Callback> type) {
        Callback callback;
        try {
            callback = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
        return callback.inflate(frame, onReloadListener);
    }
}
