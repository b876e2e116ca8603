/*
 * A ViewPager subclass that changes no paging behaviour and only holds two callbacks; isTop and
 * isTop2 forward to whichever TopListener and TopListener2 were registered through the setters.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {

    public TopListener topListener;
    public TopListener2 topListener2;

    public MyViewPager(@NonNull Context context) {
        super(context);
    }

    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public interface TopListener {
        boolean isTop();
    }

    public interface TopListener2 {
        boolean isTop2();
    }

    /**
     * Both forwarding methods need their listener set first, because the field is dereferenced
     * with no null check.
     */
    public boolean isTop() {
        return topListener.isTop();
    }

    public boolean isTop2() {
        return topListener2.isTop2();
    }

    public void setTopListener(TopListener topListener) {
        this.topListener = topListener;
    }

    public void setTopListener2(TopListener2 topListener2) {
        this.topListener2 = topListener2;
    }
}
