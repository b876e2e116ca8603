/*
 * Lays an emoji drawable into text with fixed horizontal margins, and can paint a tinted rectangle
 * behind it. getSize reports the line metrics and width to the layout, and draw centers the image
 * on the text line around the baseline. The image bounds and the combined background layer are
 * created on the first draw and reused afterwards. The background shows only when the span's text
 * range lies inside the range given to setBackgroundPosition.
 */
package com.obvolor.shijincollege.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.style.ImageSpan;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;

/**
 * 使ImageSpan与文本居中且指定Image大小
 */
public class CenterImageSpan extends ImageSpan {
    /**
     * Tinted rectangle behind the image; its color and bounds are set once, on the first draw.
     */
    private ShapeDrawable background;
    private LayerDrawable layerDrawable;
    /**
     * Slot 0 holds the background and slot 1 the image, so the image paints over the background.
     */
    private final Drawable[] layers = new Drawable[2];

    /**
     * Extra space on each side of the image, read from the same dimension, so both margins are
     * equal.
     */
    private int mMarginLeft;
    private int mMarginRight;

    /**
     * Text range, inclusive of both ends, inside which the span draws the background layer.
     */
    private int backgroundStart;
    private int backgroundEnd;

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
        mMarginLeft = ResUtil.getDimensionPixelSize(R.dimen.chat_edit_emoji_margin);
        mMarginRight = ResUtil.getDimensionPixelSize(R.dimen.chat_edit_emoji_margin);
        background = new ShapeDrawable();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        // The returned width and the line height both come from the drawable's current bounds.
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;

            int drHeight = rect.bottom - rect.top;
            // The line box is shifted up by a quarter of the font height. For a 40px font and a
            // 48px image: centerY 10, ascent -34, descent 14, so the line is exactly 48px tall.
            int centerY = fontHeight / 4;
            int dy = drHeight / 2 - centerY;

            fm.ascent = -(drHeight / 2) - centerY;
            fm.top = fm.ascent;
            fm.bottom = dy;  //这里是设置行间距
            fm.descent = dy;
        }
        // Width is the image's right bound plus both margins, so neighbouring text keeps clear of
        // the background.
        return rect.right + mMarginLeft + mMarginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // Built once and cached; the image is sized to the emoji dimension here.
        if (layerDrawable == null) {
            background.getPaint().setColor(ResUtil.getColor(R.color.bg_4D39A6FF));

            layers[0] = background;
            layers[1] = drawable;

            drawable.setBounds(0, 0, ResUtil.getDimensionPixelSize(R.dimen.chat_edit_emoji_size), ResUtil.getDimensionPixelSize(R.dimen.chat_edit_emoji_size));
            // Extends left by one margin and right by one margin, so it spans the full advance
            // reported by getSize.
            background.setBounds(-mMarginLeft,
                    0,
                    ResUtil.getDimensionPixelSize(R.dimen.chat_edit_emoji_size) + mMarginRight,
                    ResUtil.getDimensionPixelSize(R.dimen.chat_edit_emoji_size) + mMarginRight + mMarginRight);

            layerDrawable = new LayerDrawable(layers);
        }
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        x += mMarginLeft;
        // Centers the image between ascent and descent around baseline y. For y 100, ascent -34,
        // descent 14, height 48: (114 + 66) / 2 - 24 = 66.
        float transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        // The background is drawn only when this span lies wholly within the background range;
        // otherwise only the image is drawn.
        if (start >= backgroundStart && end <= backgroundEnd) {
            layerDrawable.draw(canvas);
        } else {
            drawable.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Only stores the range; the new range shows on the next draw.
     */
    public void setBackgroundPosition(int backgroundStart, int backgroundEnd) {
        this.backgroundStart = backgroundStart;
        this.backgroundEnd = backgroundEnd;
    }

    public int getBackgroundStart() {
        return backgroundStart;
    }

    public int getBackgroundEnd() {
        return backgroundEnd;
    }
}
