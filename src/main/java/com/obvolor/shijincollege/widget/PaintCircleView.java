/*
 * Draws a filled dot whose colour and radius come from android:color and android:radius or from
 * the setters, plus a ring at the view's edge while selected. onMeasure sizes the view from the
 * radius, and each setter and setSelected redraws.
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
 * A filled dot showing a pen's colour and size (android:color, android:radius), with a ring
 * around it while selected.
 */
public class PaintCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius;

    public PaintCircleView(Context context) {
        this(context, null);
    }

    public PaintCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.color});
        paint.setColor(a.getColor(0, Color.BLACK));
        a.recycle();
        // The two attributes are read in separate calls, each with its own default: black and 4dp.
        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.radius});
        radius = a.getDimensionPixelSize(0, (int) (4 * density));
        a.recycle();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(1.5f * density);
        ringPaint.setColor(Color.parseColor("#39A6FF"));
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection only changes what onDraw paints, so a redraw is enough.
        invalidate();
    }

    /** Under wrap_content the dot and its ring: the radius and 4dp around it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = 2 * (radius + (int) (4 * getResources().getDisplayMetrics().density));
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, paint);
        if (isSelected()) {
            // The ring hugs the edge of the view, inset by its stroke width; e.g. at density 2
            // with radius 8 the view is 32px, the ring has radius 16 - 3 = 13 and the dot 8.
            canvas.drawCircle(cx, cy, Math.min(cx, cy) - ringPaint.getStrokeWidth(), ringPaint);
        }
    }
}
