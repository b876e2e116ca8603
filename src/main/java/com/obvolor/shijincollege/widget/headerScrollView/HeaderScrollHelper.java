package com.obvolor.shijincollege.widget.headerScrollView;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.widget.MyViewPager;

/**
 * Answers questions about the inner scrollable view of a header scroll view: whether it is at its
 * top, and lets it take over a fling.
 */
public class HeaderScrollHelper {
    private ScrollableContainer scrollableContainer;

    public interface ScrollableContainer {
        /**
         * The view whose content scrolls under the header.
         */
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.scrollableContainer = scrollableContainer;
    }

    private View getScrollableView() {
        return scrollableContainer == null ? null : scrollableContainer.getScrollableView();
    }

    /**
     * A pager answers through its TopListener (the current page knows); any other view is at its
     * top when it cannot scroll further up.
     */
    public boolean isTop() {
        View view = getScrollableView();
        if (view == null) {
            // With no container the header counts as free to come back.
            return true;
        }
        if (view instanceof MyViewPager) {
            return ((MyViewPager) view).isTop();
        }
        // Cannot scroll up means nothing is left above.
        return !view.canScrollVertically(-1);
    }

    /**
     * Hands a fling (pixels per second, positive scrolls the content up) to the inner view.
     */
    public void fling(int velocityY) {
        View view = getScrollableView();
        // Other view types ignore the fling. Only the vertical velocity goes to a RecyclerView.
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).fling(velocityY);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        }
    }
}
