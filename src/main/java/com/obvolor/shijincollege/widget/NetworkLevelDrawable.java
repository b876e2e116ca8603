/*
 * Draws a signal-style icon coloured by a stream quality level: a dot and two concentric quarter
 * arcs, all centred on the canvas's bottom-left corner. Each shape is painted first in white and
 * then slightly thinner or smaller in the level colour, so a thin white outline remains. The
 * geometry comes from the canvas size on the first draw, and setNetworkLevel stores a new level
 * and asks for a redraw.
 */
package com.obvolor.shijincollege.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

public class NetworkLevelDrawable extends Drawable {

    private int cy;
    private int cx;
    private int r;
    private int itemWidth;
    private int itemHeight;
    private RectF rectF;
    private int strokeWidth = 12;
    private int mWidth;
    private int mHeight;

    private Paint mPaint;
    private Paint mPaint2;
    private int up;
    private int down;

    /**
     * Starts at EXCELLENT, so the best colour shows until a level is set.
     */
    private int networkLevel = ZegoStreamQualityLevel.EXCELLENT.value();

    public NetworkLevelDrawable(int lineColor) {
        mPaint = new Paint();
        mPaint.setColor(lineColor);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setAntiAlias(true);

        mPaint2 = new Paint();
        mPaint2.setColor(ResUtil.getColor(R.color.white));
        mPaint2.setStrokeWidth(13);
        mPaint2.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Sizes are taken once, from the first canvas whose width and height are both nonzero;
        // later size changes are not picked up because mWidth and mHeight stay set. For a 100x60
        // canvas, r is 15 and strokeWidth is 20.
        if (mWidth == 0 || mHeight == 0) {
            mWidth = canvas.getWidth();
            mHeight = canvas.getHeight();
            cx = mWidth / 2;
            cy = mHeight / 2;
            itemWidth = mWidth / 5;
            itemHeight = mHeight / 3;

            r = mWidth * 3 / 20;
            strokeWidth = mWidth / 5;
        }

        // The coloured stroke is 2 pixels narrower than the white one, which leaves a 1 pixel
        // white edge on each side; this replaces the widths set in the constructor.
        mPaint.setStrokeWidth(strokeWidth - 2);
        mPaint2.setStrokeWidth(strokeWidth);

        if (rectF == null) {
            rectF = new RectF(0, 0, mWidth, mHeight);
        }
        // Larger values mean a worse network: up to EXCELLENT gives the excellent colour, up to
        // MEDIUM the bad colour, and anything above that the die colour.
        if (networkLevel <= ZegoStreamQualityLevel.EXCELLENT.value()) {
            mPaint.setColor(ResUtil.getColor(R.color.network_level_excellent));
        } else if (networkLevel <= ZegoStreamQualityLevel.MEDIUM.value()) {
            mPaint.setColor(ResUtil.getColor(R.color.network_level_bad));
        } else {
            mPaint.setColor(ResUtil.getColor(R.color.network_level_die));
        }

        mPaint2.setStyle(Paint.Style.FILL);
        canvas.drawCircle(0 + r, mHeight - r, r, mPaint2);

        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(0 + r, mHeight - r, r - 1, mPaint);

        // Both arc rectangles are centred on (0, mHeight), so only their top-right quarter lands
        // on the canvas; for 100x60 with integer division this one is (-56, 30, 56, 90). The white
        // arc sweeps from -90 to 0 degrees, and the coloured one starts 5 degrees later.
        rectF.set(-2 * mWidth / 3 + strokeWidth / 2, strokeWidth / 2 + mHeight / 3,
                2 * mWidth / 3 - strokeWidth / 2, 5 * mHeight / 3 - strokeWidth / 2);
        mPaint2.setStyle(Paint.Style.STROKE);
        canvas.drawArc(rectF, -90, 90, false, mPaint2);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(rectF, -85, 85, false, mPaint);

        rectF.set(-mWidth + strokeWidth / 2, strokeWidth / 2 + 0,
                mWidth - strokeWidth / 2, 2 * mHeight - strokeWidth / 2);
        mPaint2.setStyle(Paint.Style.STROKE);
        canvas.drawArc(rectF, -90, 90, false, mPaint2);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(rectF, -85, 85, false, mPaint);
    }

    public void setNetworkLevel(int level) {
        this.networkLevel = level;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
