/*
 * A horizontal tool bar with five buttons. Each tap is translated into a numeric tool id and
 * forwarded to one OnToolSelectedListener. The bar itself stores no current tool. Visibility is
 * toggled with its own in and out animations: VISIBLE before the in animation, GONE when the out
 * animation ends.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

import java.util.ArrayList;

public class OnlineTeachToolsView extends LinearLayout implements View.OnClickListener {

    private Button btn_paint;
    private Button btn_shape;
    private Button btn_text;
    private Button btn_mouse;
    private Button btn_eraser;

    private ArrayList<Button> btns = new ArrayList<>();

    public OnlineTeachToolsView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public OnlineTeachToolsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OnlineTeachToolsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_online_teach_tools_view, this, true);
        btn_paint = (Button) findViewById(R.id.btn_online_teach_paint);
        btn_shape = (Button) findViewById(R.id.btn_online_teach_shape);
        btn_text = (Button) findViewById(R.id.btn_online_teach_text);
        btn_mouse = (Button) findViewById(R.id.btn_online_teach_mouse);
        btn_eraser = (Button) findViewById(R.id.btn_online_teach_eraser);

        btn_paint.setOnClickListener(this);
        btn_shape.setOnClickListener(this);
        btn_text.setOnClickListener(this);
        btn_mouse.setOnClickListener(this);
        btn_eraser.setOnClickListener(this);

        btns.add(btn_paint);
        btns.add(btn_shape);
        btns.add(btn_text);
        btns.add(btn_mouse);
        btns.add(btn_eraser);

        setBackgroundResource(R.drawable.bg_online_teach_tools_view);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // The animation fields have no initializers, so they are first assigned here. They must be
        // set before display can be called.
        animationShow = AnimationUtils.loadAnimation(getContext(), R.anim.anim_online_teach_tools_in);
        animationShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationDismiss = AnimationUtils.loadAnimation(getContext(), R.anim.anim_online_teach_tools_out);
        animationDismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The bar stays VISIBLE until the out animation finishes, which is what the checks
                // in display and supposeHide see.
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();


        // The tool ids do not follow the button order: mouse is 0, paint 1, shape 2, text 3 and
        // eraser 4.
        if (id == R.id.btn_online_teach_paint){
            clickBtn(1);
        }else if (id == R.id.btn_online_teach_shape) {
            clickBtn(2);
        }else if (id == R.id.btn_online_teach_text) {
            clickBtn(3);
        }else if (id == R.id.btn_online_teach_mouse) {
            clickBtn(0);
        }else if (id == R.id.btn_online_teach_eraser) {
            clickBtn(4);
        }

    }

    public interface OnToolSelectedListener {
        void onSelect(int toolId);
    }

    // 把id,传递回去
    private OnToolSelectedListener onToolSelectedListener;

    /**
     * Only forwards the id. No button selection is changed here, and a tap is ignored while no
     * listener is set.
     */
    private void clickBtn(int toolId){
        if (onToolSelectedListener != null){
            onToolSelectedListener.onSelect(toolId);
        }
    }

    /**
     * 界面显示? 隐藏? 播放动画
     */
    public void display(){
        // The bar becomes visible when the show animation starts and gone only when the hide
        // animation ends, so repeated calls during the hide animation keep restarting it.
        if (getVisibility() == View.VISIBLE){
            dismiss();
        }else {
            show();
        }
    }

    /**
     * 如果可见，隐藏
     */
    public void supposeHide(){
        // Hides only. A call while the bar is already GONE has no effect.
        if (getVisibility() == View.VISIBLE){
            dismiss();
        }
    }

    /**
     * 播放显示动画
     */
    private void show(){
        // Visibility is set before the animation starts so that the in animation is drawn.
        clearAnimation();
        setVisibility(View.VISIBLE);
        startAnimation(animationShow);
    }

    /**
     * 播放隐藏动画
     */
    private void dismiss(){
        // GONE is applied later by the end listener of animationDismiss, not here.
        clearAnimation();
        startAnimation(animationDismiss);
    }

    public Animation animationShow;
    public Animation animationDismiss;

    /**
     * Replaces any previous listener, and null disables forwarding.
     */
    public void setOnToolSelectedListener(OnToolSelectedListener onToolSelectedListener) {
        this.onToolSelectedListener = onToolSelectedListener;
    }


}
