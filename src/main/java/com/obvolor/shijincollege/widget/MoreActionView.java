/*
 * Draws three dots centred in the view in the colour from android:color, with a fallback when it
 * is not set; it is clickable so it can take click listeners directly.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "more actions" button: three dots in a row, centred. android:color sets the dot colour.
 */
public class MoreActionView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MoreActionView(Context context) {
        this(context, null);
    }

    public MoreActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.color});
        paint.setColor(a.getColor(0, Color.parseColor("#333333")));
        a.recycle();
        // Makes the view receive clicks and pressed state without a listener being set first.
        setClickable(true);
    }

    /** Under wrap_content the button is 32dp by 24dp, room for the three dots. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (32 * density), widthMeasureSpec), resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float radius = 2 * density;
        float gap = 7 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = -1; i <= 1; i++) {
            // Dots sit one gap apart around the centre; at density 2 the radius is 4px and the gap
            // 14px, so the row spans 36px.
            canvas.drawCircle(cx + i * gap, cy, radius, paint);
        }
    }
}
