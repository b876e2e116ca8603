/*
 * Sizes a LinearLayout as a 16:9 box: the height is always derived from the width the parent
 * offers, whatever height the layout asks for.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose height is 9/16 of its width, a 16:9 box for a video picture.
 */
public class RatioLinearLayout2 extends LinearLayout {
    private static final float RADIO = 9f / 16f;

    public RatioLinearLayout2(Context context) {
        super(context);
    }

    public RatioLinearLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs become EXACTLY. For example, a 360 px width gives (int)(360 × 0.5625) = 202
        // px of height, with the fraction truncated.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (width * RADIO), MeasureSpec.EXACTLY));
    }
}
