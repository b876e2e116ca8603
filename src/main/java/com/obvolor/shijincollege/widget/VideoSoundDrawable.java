/*
 * Draws three vertical bars anchored at the bottom edge, at 2/7, 4/7 and 6/7 of the width, in a
 * colour taken from resources. start and stop run and cancel a repeating 1000 ms animator that
 * counts from 1 to 4 into value and invalidates the drawable on each update. The canvas size is
 * cached on the first draw and reused afterwards.
 */
package com.obvolor.shijincollege.widget;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;

public class VideoSoundDrawable extends Drawable
{

    private int mHeight;
    private int mWidth;

    private int cx, cy, value, pointWidth, radio;

    private Paint.FontMetrics tempFm;
    private AnimatorSet mAnimatorSet;
    private long DURATION = 1000;
    private Paint mPaint;
    private RectF rectF;

    public VideoSoundDrawable(int color)
    {
        this.mPaint = new Paint();
        this.mPaint.setColor(color);
        this.mPaint.setStrokeWidth((float) 8);
    }


    @Override
    public void draw(@NonNull Canvas canvas)
    {
        if (mWidth == 0 || mHeight == 0)
        {
            mWidth = canvas.getWidth();
            mHeight = canvas.getHeight();
            // Runs on the first draw while either size is zero. Anti-aliasing is enabled here so
            // the 10 px strokes get smooth edges.
            pointWidth = mWidth / 6;
            radio = mWidth / 2;
            mPaint.setStrokeWidth((float) 10);
            mPaint.setAntiAlias(true);
        }
        // Created once from the cached size.
        if (rectF == null)
        {
            rectF = new RectF(0, 0, mWidth, mHeight);
        }
        // Fetched from resources on every draw, replacing the colour given to the constructor.
        mPaint.setColor(ResUtil.getColor(R.color.paint_green));
        // Three vertical bars of increasing height, anchored at the bottom edge
        canvas.drawLine(mWidth * 2 / 7, mHeight / 5, mWidth * 2 / 7, mHeight, mPaint);
        // With integer arithmetic, a 70 x 100 canvas puts the bars at x 20, 40 and 60, starting at
        // y 20, 40 and 60. That gives heights of 80, 60 and 40 px from left to right.
        canvas.drawLine(mWidth * 4 / 7, mHeight *2 / 5, mWidth * 4 / 7, mHeight, mPaint);
        canvas.drawLine(mWidth * 6 / 7, mHeight *3 / 5, mWidth * 6 / 7, mHeight, mPaint);

    }

    /**
     * Alpha and colour-filter requests have no effect on the paint.
     */
    @Override
    public void setAlpha(int alpha)
    {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter)
    {

    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.UNKNOWN;
    }


    /**
     * Cancels any earlier set first, so at most one animator from this drawable runs.
     */
    public void start()
    {
        if (this.mAnimatorSet != null)
        {
            this.mAnimatorSet.cancel();
            this.mAnimatorSet = null;
        }

        this.mAnimatorSet = new AnimatorSet();
        ValueAnimator valueAnimator = this.createAnimator(DURATION, new LinearInterpolator());
        this.mAnimatorSet.playSequentially(valueAnimator);
        this.mAnimatorSet.start();
    }

    public void stop()
    {
        if (this.mAnimatorSet != null)
        {
            this.mAnimatorSet.cancel();
            this.mAnimatorSet = null;
        }
    }

    private ValueAnimator createAnimator(long duration, TimeInterpolator interpolator)
    {
        // Counts 1 to 4 over DURATION and repeats without end (-1 is INFINITE) until stop cancels
        // the set.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 4);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation)
            {
                value = (int) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setInterpolator(interpolator);
        return valueAnimator;
    }
}
