/*
 * Two-option switch that slides a thumb view between two horizontal positions when tapped and
 * highlights the label on the selected side. A tap flips the boolean state right away and starts
 * one of two 200ms animators, which move the thumb by rewriting its left margin. When an animator
 * ends, it restyles both labels and reports the new state to the listener. The thumb starts at the
 * 42-unit margin, which matches state false.
 */
package com.obvolor.shijincollege.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;

/**
 * 充值开关
 */
public class ChargeSwitch extends RelativeLayout {
    //开关滑块
    private View viewThumb;
    /**
     * Option labels; the one on the selected side gets the main color and fake bold, the other
     * black and plain.
     */
    private TextView textView1;
    private TextView textView2;
    //开关动画
    private ValueAnimator valueLeftAnim;
    /**
     * valueLeftAnim moves the margin from 2 to 42 (state false), valueRightAnim from 42 to 2
     * (state true).
     */
    private ValueAnimator valueRightAnim;

    //状态
    private boolean left = false;

    /**
     * Optional; it is called only from the animators' end callbacks.
     */
    private ChargeSwitchListener chargeSwitchListener;

    public ChargeSwitch(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ChargeSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChargeSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Requires the layout to contain view_thumb, textview1 and textview2, with the thumb
        // inside a RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.widget_switch_charge, this, true);
        viewThumb = findViewById(R.id.view_thumb);
        textView1 = findViewById(R.id.textview1);
        textView2 = findViewById(R.id.textview2);
        // The whole control is the tap target, so a tap anywhere toggles it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changeThumb();
            }
        });
        setBackground(ResUtil.getDrawable(R.drawable.bg_switch_charge));

        initAnim();

        // Places the thumb without animation to match the initial state, so the first tap animates
        // from the right spot.
        if (left) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewThumb.getLayoutParams();
            layoutParams.leftMargin = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2);
            viewThumb.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewThumb.getLayoutParams();
            layoutParams.leftMargin = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_42);
            viewThumb.setLayoutParams(layoutParams);
        }

        initText();
    }

    /**
     * Both animators are created once and reused for every toggle.
     */
    private void initAnim() {
        valueLeftAnim = ValueAnimator.ofInt(ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2),
                ResUtil.getDimensionPixelSize(R.dimen.dimen_space_42));
        valueLeftAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int leftMargin = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewThumb.getLayoutParams();
                layoutParams.leftMargin = leftMargin;
                viewThumb.setLayoutParams(layoutParams);
            }
        });
        // The labels and listener update only after the thumb finishes moving, and they read the
        // state that changeThumb already flipped.
        valueLeftAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                initText();
                if (chargeSwitchListener != null) {
                    chargeSwitchListener.onChange(left);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Each toggle is a single linear 200ms pass with no repeat.
        valueLeftAnim.setDuration(200L);
        valueLeftAnim.setRepeatCount(0);
        valueLeftAnim.setInterpolator(new LinearInterpolator());

        // Mirror of valueLeftAnim, used when the state becomes true.
        valueRightAnim = ValueAnimator.ofInt(ResUtil.getDimensionPixelSize(R.dimen.dimen_space_42),
                ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2));
        valueRightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int leftMargin = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewThumb.getLayoutParams();
                layoutParams.leftMargin = leftMargin;
                viewThumb.setLayoutParams(layoutParams);
            }
        });
        valueRightAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Same completion handling as the other animator.
                initText();
                if (chargeSwitchListener != null) {
                    chargeSwitchListener.onChange(left);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueRightAnim.setDuration(200L);
        valueRightAnim.setRepeatCount(0);
        valueRightAnim.setInterpolator(new LinearInterpolator());
    }

    /**
     * The state flips before the animation starts, so a second tap during the motion reverses it
     * from the flipped value.
     */
    private void changeThumb() {
        if (left) {
            left = false;
            // Stops the opposite animation so two animators never write the margin at once.
            // Cancelling a running ValueAnimator also delivers its end callback, which restyles
            // the labels and notifies the listener with the state as it is by then.
            valueRightAnim.cancel();
            valueLeftAnim.start();
        } else {
            left = true;
            valueLeftAnim.cancel();
            valueRightAnim.start();
        }
    }

    /**
     * Reads only the state flag, so it can be called at init or after any animation.
     */
    private void initText() {
        if (left) {
            textView1.setTextColor(ResUtil.getColor(R.color.txt_main_color));
            textView1.getPaint().setFakeBoldText(true);
            textView2.setTextColor(ResUtil.getColor(R.color.black));
            textView2.getPaint().setFakeBoldText(false);
        } else {
            textView1.setTextColor(ResUtil.getColor(R.color.black));
            textView1.getPaint().setFakeBoldText(false);
            textView2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
            textView2.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Pass null to stop notifications; no call is made for the initial state.
     */
    public void setChargeSwitchListener(ChargeSwitchListener chargeSwitchListener) {
        this.chargeSwitchListener = chargeSwitchListener;
    }

    public interface ChargeSwitchListener {
        /**
         * Receives the state after the move: true when the thumb sits at the 2-unit margin.
         */
        void onChange(boolean currentStatus);
    }
}
