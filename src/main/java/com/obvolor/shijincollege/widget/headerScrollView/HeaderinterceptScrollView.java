package com.obvolor.shijincollege.widget.headerScrollView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * HeaderScrollView that also tells a listener whether each drag is vertical or horizontal, so a
 * pager inside can be stopped from swiping while the page scrolls.
 */
public class HeaderinterceptScrollView extends HeaderScrollView {
    /**
     * Null until a listener is set; every callback below is skipped while it is null.
     */
    private onInterceptListener onInterceptListener;

    public HeaderinterceptScrollView(Context context) {
        super(context);
    }

    public HeaderinterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface onInterceptListener {
        void onVerticalScroll();

        void onHorizontalScroll();

        void onUp();
    }

    public void setOnInterceptListener(onInterceptListener onInterceptListener) {
        this.onInterceptListener = onInterceptListener;
    }

    /**
     * Sends exactly one listener call per reported drag direction, vertical or horizontal.
     */
    @Override
    protected void onDragDirection(boolean vertical) {
        if (onInterceptListener == null) {
            return;
        }
        if (vertical) {
            onInterceptListener.onVerticalScroll();
        } else {
            onInterceptListener.onHorizontalScroll();
        }
    }

    /**
     * Passed on at every touch end, whichever direction was reported before it.
     */
    @Override
    protected void onTouchUp() {
        if (onInterceptListener != null) {
            onInterceptListener.onUp();
        }
    }
}
