package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a dark outline around its glyphs, readable over video.
 */
public class StrokeTextView extends AppCompatTextView {
    // TextView resets the paint colour on every draw, so the outline colour goes through a filter.
    private final PorterDuffColorFilter strokeFilter = new PorterDuffColorFilter(Color.parseColor("#99000000"), PorterDuff.Mode.SRC_IN);

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // First pass draws only the outlines, with the filter turning each glyph the outline
        // colour; the fill pass after it covers the stroke's inner half.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColorFilter(strokeFilter);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // The filter must be cleared, or the fill pass is drawn in the outline colour too.
        paint.setColorFilter(null);
        super.onDraw(canvas);
    }
}
