package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows the page being shown; callers requestLayout after a page change.
 */
public class AutoHeightViewPager extends ViewPager {

    public AutoHeightViewPager(@NonNull Context context) {
        super(context);
    }

    public AutoHeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets ViewPager measure itself and its pages, which gives the width used
        // to find the page step.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int max = 0;
        View shown = null;
        // A laid-out page sits at its position times the page step, so the shown page is found by
        // its left edge; before the first layout the tallest page is used.
        int left = getPaddingLeft() + getCurrentItem() * (getMeasuredWidth() + getPageMargin());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            // With no height limit each page reports its full content height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            max = Math.max(max, child.getMeasuredHeight());
            // A child whose width is still zero has not been laid out, so it cannot be the shown
            // page.
            if (child.getRight() > child.getLeft() && child.getLeft() == left) {
                shown = child;
            }
        }
        int height = shown != null ? shown.getMeasuredHeight() : max;
        // A height of 0, for example with no pages, keeps the first measurement.
        if (height > 0) {
            // The second pass fixes the pager's height exactly to the chosen page.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
