/*
 * Lets a floating panel be moved by dragging while taps still reach its children.
 * onInterceptTouchEvent lets events pass until the finger moves past the touch slop, then claims
 * the gesture, and onTouchEvent shifts the panel by translation, clamped to the parent. Both
 * methods share the down and last positions.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A small floating panel the user can drag around inside its parent; taps still reach the
 * children.
 */
public class DragRelativeLayout extends RelativeLayout {
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public DragRelativeLayout(Context context) {
        this(context, null);
    }

    public DragRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded here because once a child takes the down, onTouchEvent never sees it;
                // the first move it gets then catches up the full travel since the down.
                downX = lastX = ev.getRawX();
                downY = lastY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                downY = lastY = ev.getRawY();
                // Claiming a down that no child took lets a drag start from the panel's empty
                // area.
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) getParent();
                // The panel stays inside its parent's bounds.
                float x = getTranslationX() + ev.getRawX() - lastX;
                float y = getTranslationY() + ev.getRawY() - lastY;
                // Translation stays within -left to parentWidth - right; e.g. left 100 and right
                // 300 in a 1080px parent allow -100 to 780.
                setTranslationX(Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), x)));
                setTranslationY(Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), y)));
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
