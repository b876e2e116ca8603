/*
 * Passes each horizontal scroll change to a single OnScrollChanged listener after the
 * HorizontalScrollView has handled it.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports every scroll change to one listener.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {
    private OnScrollChanged onScrollChanged;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first, so the view's scroll state is already updated when the listener runs.
        super.onScrollChanged(l, t, oldl, oldt);
        // The setter replaces any earlier listener; null stops the reports.
        if (onScrollChanged != null) {
            onScrollChanged.onScroll(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    public interface OnScrollChanged {
        /**
         * New scroll offsets x and y, then the previous ones, in pixels.
         */
        void onScroll(int x, int y, int oldx, int oldy);
    }
}
