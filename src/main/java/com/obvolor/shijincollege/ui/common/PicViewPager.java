package com.obvolor.shijincollege.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable pictures. A pinch that ends on another finger can give the pager a
 * pointer index it no longer knows; such events are dropped instead of crashing.
 */
public class PicViewPager extends ViewPager {

    public PicViewPager(@NonNull Context context) {
        super(context);
    }

    public PicViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException here is the lost pointer index case. Returning false leaves
        // the event unhandled.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Same guard as onInterceptTouchEvent, for events the pager handles itself.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
