package com.obvolor.shijincollege.ui.main.circle;

import android.content.Context;
import android.util.AttributeSet;

import com.obvolor.shijincollege.ui.circle.detail.CircleDetailNineGridLayout;

/**
 * Image grid of a moment in the moment lists; it loads and opens images the same way as the
 * moment detail page.
 */
public class CircleNineGridLayout extends CircleDetailNineGridLayout {

    /**
     * XML inflation uses the two-argument constructor; both pass straight to the detail grid.
     */
    public CircleNineGridLayout(Context context) {
        super(context);
    }

    public CircleNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
