/*
 * Puts a switch in front of MyViewPager's touch handling: while enableScroll is false, both touch
 * methods return false without calling the base class, so swipes are neither intercepted nor
 * handled.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * MyViewPager whose swiping can be switched off, e.g. while an outer view scrolls vertically.
 */
public class NoScrollMyViewPager extends MyViewPager {
    private boolean enableScroll = true;

    public NoScrollMyViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollMyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read on each event, so a change applies from the next touch event, even mid-gesture.
     */
    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enableScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableScroll && super.onTouchEvent(ev);
    }
}
