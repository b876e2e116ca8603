/*
 * Contract for a ViewPager page indicator that also listens for page changes. It is attached with
 * setViewPager, optionally at a starting position.
 */
package com.obvolor.shijincollege.widget;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Called so that the indicator can refresh after the pager's page set changes.
     */
    void notifyDataSetChanged();
}
