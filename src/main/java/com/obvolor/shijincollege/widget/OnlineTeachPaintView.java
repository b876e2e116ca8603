/*
 * A pen-style panel that joins a colour palette, a size picker and a curve/line toggle into one
 * state of colour index, size index and line type. Each sub-view listener or toggle click updates
 * one of the three current fields and then calls callback, which reports all three together. init
 * wires the child listeners, loads the show and hide animations and then syncs the children to the
 * starting fields. display toggles visibility through those animations.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.base.utils.AppUtil;
import com.obvolor.shijincollege.R;

/**
 * 画笔样式选择
 */
public class OnlineTeachPaintView extends LinearLayout implements View.OnClickListener {

    public interface OnPaintSelectedListener {
        void onPaintSelect(int color, int size, int type);
    }

    /**
     * Receives colour, size and type after any single change. While it is null, changes are still
     * stored in the fields but not reported.
     */
    private OnPaintSelectedListener onPaintSelectedListener;

    private OnlineTeachColorView online_teach_color_view;
    private OnlineTeachSizeView online_teach_size_view;
    private ImageView btn_online_teach_paint_curve;// 曲线
    private ImageView btn_online_teach_paint_line;// 直线

    /**
     * 颜色
     */
    private int currentColor = 0;
    /**
     * 大小
     */
    private int currentSize = 0;
    /**
     * 线类型
     */
    private int currentType = 1;


    public OnlineTeachPaintView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public OnlineTeachPaintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OnlineTeachPaintView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_online_teach_paint_view, this, true);
        online_teach_color_view = findViewById(R.id.online_teach_color_view);
        // The listener fields are read here, during construction. Java runs field initializers
        // before the constructor body calls init, so the fields are already non-null.
        online_teach_color_view.setOnSelectColorListener(onSelectColorListener);
        online_teach_size_view = findViewById(R.id.online_teach_size_view);
        online_teach_size_view.setOnSelectSizeListener(onSelectSizeListener);
        btn_online_teach_paint_curve = findViewById(R.id.btn_online_teach_paint_curve);
        btn_online_teach_paint_line = findViewById(R.id.btn_online_teach_paint_line);
        btn_online_teach_paint_curve.setOnClickListener(this);
        btn_online_teach_paint_line.setOnClickListener(this);

        // Making the panel clickable means taps on its background are consumed here and do not
        // reach views beneath it.
        setClickable(true);
        setBackgroundResource(R.drawable.bg_online_teach_tools_view);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // The animations must be loaded before show or dismiss can use them. initViewStatus comes
        // last, after the child views have been found, so it can set their selection.
        initAnimation();
        initViewStatus();
    }

    @Override
    public void onClick(View v) {
        // While AppUtil.isFastClick returns true the tap is ignored, so neither the toggle nor the
        // callback changes.
        if (AppUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.btn_online_teach_paint_line) {
            btn_online_teach_paint_line.setSelected(true);
            btn_online_teach_paint_curve.setSelected(false);
            // Type 0 is the straight line and 1 is the curve, matching the default currentType of
            // 1 and the branch in initViewStatus.
            currentType = 0;
            callback();
        } else if (id == R.id.btn_online_teach_paint_curve) {
            btn_online_teach_paint_line.setSelected(false);
            btn_online_teach_paint_curve.setSelected(true);
            currentType = 1;
            callback();
        }
    }

    /**
     * Loaded in initAnimation. Their end listeners set the final visibility.
     */
    public Animation animationShow;
    public Animation animationDismiss;

    /**
     * Created as a field initializer, so the object exists before init hands it to the colour
     * view.
     */
    public OnlineTeachColorView.OnSelectColorListener onSelectColorListener = new OnlineTeachColorView.OnSelectColorListener() {
        @Override
        public void onSelect(int position) {
            currentColor = position;
            callback();
        }
    };

    public OnlineTeachSizeView.OnSelectSizeListener onSelectSizeListener = new OnlineTeachSizeView.OnSelectSizeListener() {
        @Override
        public void onSelect(int position) {
            currentSize = position;
            callback();
        }
    };

    /**
     * A toggle: a VISIBLE panel animates out, and one that is INVISIBLE or GONE animates in.
     */
    public void display() {
        if (getVisibility() == View.VISIBLE) {
            dismiss();
        } else {
            show();
        }
    }

    /**
     * Only hides; unlike display, it leaves a hidden panel hidden.
     */
    public void supposeHide() {
        if (getVisibility() == View.VISIBLE) {
            dismiss();
        }
    }

    /**
     * clearAnimation stops any running hide first. VISIBLE is set before the animation starts so
     * the panel is on screen while it animates in.
     */
    private void show() {
        clearAnimation();
        setVisibility(VISIBLE);
        startAnimation(animationShow);
    }

    /**
     * Visibility is left unchanged until animationDismiss ends. The panel therefore still counts
     * as VISIBLE during the exit, and a display call made then runs dismiss again.
     */
    private void dismiss() {
        clearAnimation();
        startAnimation(animationDismiss);
    }

    /**
     * Pushes the current fields into the child views. setColorIndex only changes the selection, so
     * setting the colour here fires no callback.
     */
    private void initViewStatus() {
        if (currentType == 1) {
            btn_online_teach_paint_curve.setSelected(true);
            btn_online_teach_paint_line.setSelected(false);
        } else {
            btn_online_teach_paint_curve.setSelected(false);
            btn_online_teach_paint_line.setSelected(true);
        }

        online_teach_color_view.setColorIndex(currentColor);
        online_teach_size_view.setSize(currentSize);
    }

    private void initAnimation() {
        animationShow = AnimationUtils.loadAnimation(getContext(), R.anim.anim_online_teach_paint_in);
        animationShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Confirms VISIBLE after the show animation; show has already set it before
                // starting.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationDismiss = AnimationUtils.loadAnimation(getContext(), R.anim.anim_online_teach_paint_out);
        animationDismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The hide takes effect only here, when the exit animation finishes and GONE is
                // applied.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Always sends all three current values, so the listener gets the full pen state after any one
     * change.
     */
    private void callback() {
        if (onPaintSelectedListener != null) {
            onPaintSelectedListener.onPaintSelect(currentColor, currentSize, currentType);
        }
    }

    public void setOnPaintSelectedListener(OnPaintSelectedListener onPaintSelectedListener) {
        this.onPaintSelectedListener = onPaintSelectedListener;
    }
}
