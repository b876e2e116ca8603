/*
 * Draws a translucent rounded panel with a centred white caption and three dots beneath it,
 * lighting the dots in turn as a repeating animation counts from 0 to 4. start builds a
 * ValueAnimator whose updates store the count in value and call invalidateSelf, so draw runs again
 * on each step; stop cancels it. The panel size and dot geometry are measured from the first
 * canvas drawn and kept afterwards.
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

public class VideoCallDrawable extends Drawable
{

    private int mHeight;
    private int mWidth;

    /**
     * Geometry filled on first draw: pointWidth is one fourteenth of the width and radio is half
     * of that. value is the current animated step.
     */
    private int cx, cy, value, pointWidth, radio;

    private Paint.FontMetrics tempFm;
    private AnimatorSet mAnimatorSet;
    /**
     * Milliseconds for one 0-to-4 sweep.
     */
    private long DURATION = 1000;
    private Paint mPaint;
    private RectF rectF;

    public VideoCallDrawable(int color)
    {
        this.mPaint = new Paint();
        this.mPaint.setColor(color);
        this.mPaint.setStrokeWidth((float) 8);
    }


    @Override
    public void draw(@NonNull Canvas canvas)
    {
        // Runs only while a cached size is zero, so the first canvas fixes the geometry. For
        // example, width 280 gives pointWidth 20 and radio 10.
        if (mWidth == 0 || mHeight == 0)
        {
            mWidth = canvas.getWidth();
            mHeight = canvas.getHeight();
            pointWidth = mWidth / 14;
            radio = pointWidth / 2;
            mPaint.setStrokeWidth((float) 10);
        }
        // Reset every frame because cy is shifted down by 20 further on; without the reset the
        // dots would move 20 px lower on each redraw.
        cy = mHeight / 2;
        mPaint.setColor(ResUtil.getColor(R.color.bg_000000_50));
        // Built once to the cached size and reused on later frames.
        if (rectF == null)
        {
            rectF = new RectF(0, 0, mWidth, mHeight);
        }
        canvas.drawRoundRect(rectF, ResUtil.dp2px(5), ResUtil.dp2px(5), mPaint);

        mPaint.setTextSize(ResUtil.getDimensionPixelSize(R.dimen.dimen_space_15));
        tempFm = mPaint.getFontMetrics();
        float textWidth = mPaint.measureText("呼叫中");
        mPaint.setColor(ResUtil.getColor(R.color.bg_ffffff));
        // The baseline sits at the vertical centre, so the caption occupies the upper half of the
        // panel.
        canvas.drawText("呼叫中", (mWidth - textWidth) / 2, cy, mPaint);

        // The dots' centres sit 20 px below the caption baseline.
        cy += 20;

        // Three dots light up one after another as the animated value grows
        if (value > 0)
        {
            mPaint.setColor(ResUtil.getColor(R.color.bg_ffffff));
        } else
        {
            mPaint.setColor(ResUtil.getColor(R.color.bg_ffffff_21));
        }
        // With pointWidth 20 and radio 10, the dots are centred at x 90, then 50 further each
        // time, at 140 and 190.
        cx = pointWidth * 4 + radio;
        canvas.drawCircle(cx, cy, radio, mPaint);

        if (value > 1)
        {
            mPaint.setColor(ResUtil.getColor(R.color.bg_ffffff));
        } else
        {
            mPaint.setColor(ResUtil.getColor(R.color.bg_ffffff_21));
        }
        cx = cx + pointWidth * 5 / 2;
        canvas.drawCircle(cx, cy, radio, mPaint);

        if (value > 2)
        {
            mPaint.setColor(ResUtil.getColor(R.color.bg_ffffff));
        } else
        {
            mPaint.setColor(ResUtil.getColor(R.color.bg_ffffff_21));
        }
        cx = cx + pointWidth * 5 / 2;
        canvas.drawCircle(cx, cy, radio, mPaint);

    }

    /**
     * Alpha and colour-filter requests have no effect; draw sets paint colours from resources on
     * every frame.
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
     * Any running set is cancelled first, so repeated calls leave only one animator invalidating
     * this drawable.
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
        // IntEvaluator truncates, so with linear timing over 1000 ms value is 0 for the first 250
        // ms (no dot lit), then 1, 2 and 3 (all three lit). It reaches 4 only at the very end.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 4);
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
        // -1 is ValueAnimator.INFINITE, so the sweep restarts until stop cancels the set.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setInterpolator(interpolator);
        return valueAnimator;
    }
}
