/*
 * Sizes a RelativeLayout so that its height equals the offered width times radio, ignoring the
 * requested height. setRadio changes the ratio and asks for a new layout pass, so the next measure
 * uses the new value.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose height is its width times a ratio (9:16 by default, i.e. a 16:9 box).
 */
public class RatioRelativeLayout3 extends RelativeLayout {
    private float radio = 9f / 16f;

    public RatioRelativeLayout3(Context context) {
        super(context);
    }

    public RatioRelativeLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioRelativeLayout3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Height divided by width.
     */
    public void setRadio(float radio) {
        // requestLayout is needed because radio is read only in onMeasure; without it the old
        // height stays until something else triggers a layout. A radio of 1 gives a square.
        this.radio = radio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a 1080 px width with the default ratio gives (int)(1080 × 0.5625) = 607 px,
        // truncated from 607.5.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (width * radio), MeasureSpec.EXACTLY));
    }
}
