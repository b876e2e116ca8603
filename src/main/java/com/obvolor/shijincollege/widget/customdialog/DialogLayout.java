/*
 * LinearLayout container for dialog content that always measures itself at an exact width, clamped
 * between a minimum and a maximum, and passes configuration changes on to the dialog given through
 * setCurrentDialog. The bounds come from styled attributes when the view is inflated, or later
 * from the setters, which request a new layout so onMeasure picks them up on the next pass.
 */
package com.obvolor.shijincollege.widget.customdialog;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvolor.shijincollege.R;

/**
 * 描述：对话框View层容器
 */

public final  class DialogLayout extends LinearLayout {
    /**
     * Receives orientationChanged() on every configuration change, so it has to be set before one
     * can arrive.
     */
    public AbsDialog currentDialog;
    /**
     * In pixels; 0 means no lower bound, since no measured width is below it.
     */
    private int minWidth = 0;
    /**
     * In pixels; 0 turns the upper clamp off entirely.
     */
    private int maxWidth = 0;

    public DialogLayout(Context context) {
        super(context);
    }

    public DialogLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DialogLayout(Context context, AttributeSet attrs, int defStyleInt) {
        super(context, attrs, defStyleInt);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.widgetDialogLayout);
        // Attribute index 1 is read as the minimum and index 0 as the maximum, each falling back
        // to 0 when the attribute is absent.
        minWidth = typedArray.getDimensionPixelOffset(1,
                0);
        maxWidth = typedArray.getDimensionPixelOffset(0,
                0);
        typedArray.recycle();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        currentDialog.orientationChanged();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean isXExactly = (MeasureSpec.EXACTLY == MeasureSpec.getMode(widthMeasureSpec));
        int maxChildWidth = isXExactly ? MeasureSpec.getSize(widthMeasureSpec) : 0;
        // When the parent does not fix the width, each child is measured with no constraint in
        // either direction and the widest one decides the width.
        if (!isXExactly) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                maxChildWidth = Math.max(maxChildWidth, view.getMeasuredWidth());
            }

        }
        // Example: max 600 and widest child 700 gives 600; min 200 and widest child 150 gives 200.
        // Because of the else-if, a width cut down to the maximum is never raised back to the
        // minimum.
        if (maxWidth != 0 && maxChildWidth > maxWidth) {
            maxChildWidth = maxWidth;
        } else if (maxChildWidth < minWidth) {
            maxChildWidth = minWidth;
        }
        // The height spec is passed on unchanged, and LinearLayout then measures the children
        // again against this exact width.
        super.onMeasure(MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec);
    }

    public void setCurrentDialog(AbsDialog absDialog) {
        this.currentDialog = absDialog;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
        requestLayout();
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }
}
