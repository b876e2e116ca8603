package com.obvolor.shijincollege.widget.ninegridlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Grid of up to four images in two columns (one image alone), each cell half the width minus the
 * spacing.
 */
public abstract class FourGridLayout extends DetailNineGridLayout {
    public FourGridLayout(Context context) {
        super(context);
    }

    public FourGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Urls past the fourth are dropped.
     */
    @Override
    protected int getMaxCount() {
        return 4;
    }

    /**
     * Never three columns, so three images fill two rows.
     */
    @Override
    protected int getColumnCount(int size) {
        return size == 1 ? 1 : 2;
    }

    /**
     * Half-width cells: 300 px wide with 10 px spacing gives (300 - 10) / 2 = 145 px.
     */
    @Override
    protected int getCellSize(int width) {
        return (int) ((width - spacing) / 2);
    }
}
