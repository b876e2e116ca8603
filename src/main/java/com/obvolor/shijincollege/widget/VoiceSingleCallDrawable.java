/*
 * Draws three concentric rounded rectangles that grow from the center toward the canvas edges and
 * fade once past half size, giving a ripple. An endlessly repeating ValueAnimator built in
 * createAnimator writes a 0–100 progress into the shared field value and calls invalidateSelf, so
 * each frame draw reads that progress. start must be called for the ripple to move, and stop
 * cancels the animator and leaves the last frame's state.
 */
package com.obvolor.shijincollege.widget;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;

public class VoiceSingleCallDrawable extends Drawable {
    /**
     * Length in milliseconds of one 0-to-100 sweep, which the animator repeats forever.
     */
    private long DURATION = 3000;

    private Paint mPaint = new Paint();
    private AnimatorSet mAnimatorSet;
    /**
     * Ring progress 0–99, as a percent of half-width and half-height; written by the animator and
     * also stepped inside draw.
     */
    private int value;
    private RectF rectF;
    private int mWidth,mHeight;
    private int cx,cy;

    public VoiceSingleCallDrawable(int lineColor) {
        // 设置画笔颜色
        mPaint.setColor(lineColor);
        // 设置画笔宽度
        mPaint.setStrokeWidth(8);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Canvas size and center are captured on the first draw and reused afterwards; they are
        // read again only while one of them is zero.
        if(mWidth==0||mHeight==0){
            mWidth = canvas.getWidth();
            mHeight = canvas.getHeight();
            cx = mWidth / 2;
            cy = mHeight / 2;
        }
        //波纹逐渐变淡
        mPaint.setColor(ResUtil.getColor(R.color.bg_000000));
        // Alpha stays 100 up to progress 50, then drops 2 per step: progress 80 gives 100 - 30*2 =
        // 40, and progress 99 gives 2.
        mPaint.setAlpha(100 - Math.max(Math.max(value, 50) - 50, 0) * 2);
        if (rectF == null) {
            rectF = new RectF(0, 0, mWidth, mHeight);
        }
        // Scales the rectangle around the center by value/100; on a 200x100 canvas with value 50
        // it spans (50,25) to (150,75).
        rectF.set(cx - value * cx / 100, cy - value * cy / 100, cx + value * cx / 100, cy + value * cy / 100);
        canvas.drawRoundRect(rectF, ResUtil.dp2px(5), ResUtil.dp2px(5), mPaint);
        // Each later ring is 30 points ahead, wrapping at 100, so progress 50 draws rings at 50,
        // 80 and 10.
        value += 30;
        value = value % 100;


        //波纹逐渐变淡
        mPaint.setColor(ResUtil.getColor(R.color.bg_000000));
        mPaint.setAlpha(100 - Math.max(Math.max(value, 50) - 50, 0) * 2);
        if (rectF == null) {
            rectF = new RectF(0, 0, mWidth, mHeight);
        }
        rectF.set(cx - value * cx / 100, cy - value * cy / 100, cx + value * cx / 100, cy + value * cy / 100);
        canvas.drawRoundRect(rectF, ResUtil.dp2px(5), ResUtil.dp2px(5), mPaint);
        // After this step value holds the third ring's progress until the next animator update
        // overwrites it, so a redraw without an update shifts all three rings.
        value += 30;
        value = value % 100;

        //波纹逐渐变淡
        mPaint.setColor(ResUtil.getColor(R.color.bg_000000));
        mPaint.setAlpha(100 - Math.max(Math.max(value, 50) - 50, 0) * 2);
        if (rectF == null) {
            rectF = new RectF(0, 0, mWidth, mHeight);
        }
        rectF.set(cx - value * cx / 100, cy - value * cy / 100, cx + value * cx / 100, cy + value * cy / 100);
        canvas.drawRoundRect(rectF, ResUtil.dp2px(5), ResUtil.dp2px(5), mPaint);
    }


    public void start() {
        // Cancelling any running set first keeps repeated start calls from running two animators
        // at once.
        if (mAnimatorSet != null){
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }

        mAnimatorSet = new AnimatorSet();
        ValueAnimator translucent2Opaque = createAnimator(DURATION, new LinearInterpolator());

        mAnimatorSet.playSequentially(translucent2Opaque);
        mAnimatorSet.start();
    }

    public void stop() {
        if (mAnimatorSet != null){
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
    }

    /**
     * 创建渐变动画
     * @param duration 动画时长
     * @param interpolator 插值器
     */
    private ValueAnimator createAnimator(long duration, TimeInterpolator interpolator) {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Storing the progress and invalidating makes draw run again with the new value.
                value = (int) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(interpolator);
        return animator;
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
