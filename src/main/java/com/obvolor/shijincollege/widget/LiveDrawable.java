/*
 * Draws three vertical bars whose heights rise and fall out of step, as a "live" indicator.
 * start() runs an endlessly repeating animator that moves value from 0 to 200 once per DURATION.
 * Each update stores the value and asks for a redraw. draw() folds value into a triangle wave from
 * 0 to 100 and back, shifts the second and third bars further along the wave, and sizes each bar
 * from that.
 */
package com.obvolor.shijincollege.widget;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiveDrawable extends Drawable {

    /**
     * One full 0-to-200 sweep, in milliseconds; each bar grows and shrinks once per sweep.
     */
    private long DURATION = 1000;
    private AnimatorSet mAnimatorSet;
    private Paint mPaint;
    private int mWidth,mHeight;
    private float value;
    private float currentValue1, currentValue2, currentValue3;
    private int maxHeight;

    public LiveDrawable(int color){
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStrokeWidth(8);
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        // The canvas size is cached on the first draw and kept afterwards. The bars reach up to
        // 80% of the height, and the stroke is a fifth of the width.
        if(mWidth == 0 || mHeight == 0){
            mWidth = canvas.getWidth();
            mHeight = canvas.getHeight();
            maxHeight = mHeight * 8 / 10;
            mPaint.setStrokeWidth(mWidth / 5);
        }

        // three bars oscillating between 0 and 100, phase-shifted by 40
        if(value > 100){
            currentValue1 = 200 - value;
        }else{
            currentValue1 = value;
        }
        // Each bar runs from the bottom edge up to y = maxHeight * v / 100, so v = 0 gives a
        // full-height bar. For example, with height 100, maxHeight is 80; at value 150, bar 1 has
        // v = 50 and its top at y = 40.
        canvas.drawLine(4, mHeight, 4, maxHeight * currentValue1 / 100f, mPaint);

        // At value 150, (150 + 40) % 200 = 190, which folds to 10 and puts the top at y = 8; bar 3
        // gets 230 % 200 = 30, with its top at y = 24.
        currentValue2 = (value + 40) % 200;
        if(currentValue2 > 100){
            currentValue2 = 200 - currentValue2;
        }
        canvas.drawLine(mWidth / 2, mHeight, mWidth /2, maxHeight * currentValue2 / 100f, mPaint);


        currentValue3 = (value + 80) % 200;
        if(currentValue3 > 100){
            currentValue3 = 200 - currentValue3;
        }
        canvas.drawLine(mWidth - 4, mHeight, mWidth - 4, maxHeight * currentValue3 / 100f, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public void start(){
        // Any running set is cancelled first, so repeated start() calls leave a single animation
        // running.
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        mAnimatorSet = new AnimatorSet();

        ValueAnimator anim1 = createAnimator(DURATION, new LinearInterpolator());
        mAnimatorSet.playSequentially(anim1);
        mAnimatorSet.start();
    }

    public void stop(){
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
    }


    private  ValueAnimator createAnimator(long duration, TimeInterpolator interpolator) {
        // An int animator, so getAnimatedValue() returns an Integer and the cast below matches it.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // invalidateSelf() goes through the drawable's callback, which is normally the
                // view it is set on, and that view redraws it.
                value = (int) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(interpolator);
        return valueAnimator;
    }
}
