/*
 * A scroll view that takes over every gesture after touch down unless a child blocks it, and
 * passes scroll changes to one listener. The bIntercept flag is not used here; HoverRecyclerView
 * reads it to choose whether to let this view intercept.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class HoverScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener = null;

    /**
     * Read by HoverRecyclerView on each move: true lets this view take the gesture, false keeps it
     * in the list.
     */
    private boolean bIntercept = true;

    public HoverScrollView(Context context) {
        super(context);
    }

    public HoverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoverScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }



    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down event is fed to this view's own onTouchEvent() so it records the start point,
        // then passed on so a child can claim the gesture.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            onTouchEvent(ev);
            return false;
        }
        // Every later event is intercepted, unless a child has called
        // requestDisallowInterceptTouchEvent(true), in which case the parent class does not call
        // this method.
        return true;
    }


    public boolean isbIntercept() {
        return bIntercept;
    }

    public void setbIntercept(boolean bIntercept) {
        this.bIntercept = bIntercept;
    }

    /**
     * 接口回调
     */
    public interface ScrollViewListener {
        void onScrollChanged(HoverScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
