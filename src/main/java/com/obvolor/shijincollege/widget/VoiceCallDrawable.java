/*
 * Draws a translucent rounded panel with three dots near its vertical centre, lighting them one
 * after another while a repeating 1000 ms animator counts from 0 to 4. start creates the animator,
 * whose updates write value and call invalidateSelf so draw runs again; stop cancels it. Width,
 * height and dot geometry come from the first canvas drawn and are kept for later frames.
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

public class VoiceCallDrawable extends Drawable
{

    private int mHeight;
    private int mWidth;

    /**
     * Set on first draw: pointWidth is width / 14, radio is half of that, and cy is the dots'
     * fixed centre line. value is the current animated step.
     */
    private int cx, cy, value, pointWidth, radio;

    private Paint.FontMetrics tempFm;
    private AnimatorSet mAnimatorSet;
    private long DURATION = 1000;
    private Paint mPaint;
    private RectF rectF;

    public VoiceCallDrawable(int color)
    {
        this.mPaint = new Paint();
        this.mPaint.setColor(color);
        this.mPaint.setStrokeWidth((float) 8);
    }


    @Override
    public void draw(@NonNull Canvas canvas)
    {
        // For a 280 x 60 canvas this gives pointWidth 20, radio 10 and cy 60 / 2 - 10 = 20. cy is
        // computed only here, so it stays fixed across frames.
        if (mWidth == 0 || mHeight == 0)
        {
            mWidth = canvas.getWidth();
            mHeight = canvas.getHeight();
            pointWidth = mWidth / 14;
            radio = pointWidth / 2;
            cy = mHeight / 2 - radio;
            mPaint.setStrokeWidth((float) 10);
        }
        // Panel colour is read from resources on every frame, replacing the constructor's colour.
        mPaint.setColor(ResUtil.getColor(R.color.bg_000000_50));
        if (rectF == null)
        {
            rectF = new RectF(0, 0, mWidth, mHeight);
        }
        // Corners are rounded by 5 dp on both axes over the full cached bounds.
        canvas.drawRoundRect(rectF, ResUtil.dp2px(5), ResUtil.dp2px(5), mPaint);


        // Three dots light up one after another as the animated value grows
        if (value > 0)
        {
            mPaint.setColor(ResUtil.getColor(R.color.bg_ffffff));
        } else
        {
            mPaint.setColor(ResUtil.getColor(R.color.bg_ffffff_21));
        }
        // With pointWidth 20 and radio 10, the first dot centre is at x 90, and each next dot is
        // 50 further, at 140 and 190.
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
     * Alpha and colour-filter requests leave the paint unchanged.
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
     * Cancels any previous set first, so repeated calls keep a single animator.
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
        // Truncating integer steps over 1000 ms of linear time give 0 for the first 250 ms (no dot
        // lit), then 1, 2 and 3 (all lit). 4 appears only at the end of each sweep.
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
        // -1 is ValueAnimator.INFINITE, so the sweep restarts until stop.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setInterpolator(interpolator);
        return valueAnimator;
    }
}
