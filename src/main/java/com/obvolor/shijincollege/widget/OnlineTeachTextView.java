/*
 * A collapsible panel for the text tool. It holds a color picker and four text-size buttons. It
 * tracks the color index and the size index (0 to 3), and after any change it sends both to one
 * OnTextSelectedListener. Visibility is toggled with the same scheme as the shape panel: VISIBLE
 * before the in animation, GONE after the out animation ends. init wires the children, loads the
 * animations and applies the default selection, in that order.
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

import com.obvolor.shijincollege.R;

public class OnlineTeachTextView extends LinearLayout implements View.OnClickListener {

    private OnlineTeachColorView online_teach_color_view;
    private ImageView btn_online_teach_text_size1;
    private ImageView btn_online_teach_text_size2;
    private ImageView btn_online_teach_text_size3;
    private ImageView btn_online_teach_text_size4;

    private int currentColor = 0;
    private int currentSize = 0;     // 0-1-2-3

    public OnlineTeachTextView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public OnlineTeachTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OnlineTeachTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_online_teach_text_view, this, true);
        online_teach_color_view = (OnlineTeachColorView) findViewById(R.id.online_teach_color_view);
        // The listener field initializer has already run before the constructor body, so a
        // non-null listener is registered here.
        online_teach_color_view.setOnSelectColorListener(onSelectColorListener);
        btn_online_teach_text_size1 = (ImageView) findViewById(R.id.btn_online_teach_text_size1);
        btn_online_teach_text_size2 = (ImageView) findViewById(R.id.btn_online_teach_text_size2);
        btn_online_teach_text_size3 = (ImageView) findViewById(R.id.btn_online_teach_text_size3);
        btn_online_teach_text_size4 = (ImageView) findViewById(R.id.btn_online_teach_text_size4);
        btn_online_teach_text_size1.setOnClickListener(this);
        btn_online_teach_text_size2.setOnClickListener(this);
        btn_online_teach_text_size3.setOnClickListener(this);
        btn_online_teach_text_size4.setOnClickListener(this);

        // Being clickable keeps touches on empty areas of the panel from reaching views behind it.
        setClickable(true);
        setBackgroundResource(R.drawable.bg_online_teach_tools_view);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        initAnimation();

        // Applies the default fields, which give size button 1 and color index 0. No callback is
        // made.
        initViewStatus();

    }

    @Override
    public void onClick(View view) {
        // Each branch highlights the tapped size, stores its index and reports. For example,
        // tapping the third button with color 4 reports (4, 2). A repeat tap on the same button
        // reports again.
        int id = view.getId();
        if (id == R.id.btn_online_teach_text_size1){
            setSelected(0);
            currentSize = 0;
            callback();
        }else if (id == R.id.btn_online_teach_text_size2) {
            setSelected(1);
            currentSize = 1;
            callback();
        }else if (id == R.id.btn_online_teach_text_size3) {
            setSelected(2);
            currentSize = 2;
            callback();
        }else if (id == R.id.btn_online_teach_text_size4) {
            setSelected(3);
            currentSize = 3;
            callback();
        }
    }

    /**
     * 界面显示? 隐藏? 播放动画
     */
    public void display(){
        // Decides by current visibility. The view is VISIBLE from the start of the show animation,
        // so calling again during it hides the panel.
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
        // This only ever hides. It restarts the out animation if one is already running, because
        // the panel stays VISIBLE until that animation ends.
        if (getVisibility() == View.VISIBLE){
            dismiss();
        }
    }

    /**
     * 播放显示动画
     */
    private void show(){
        // Clearing first cancels any running hide before the panel is made visible and the in
        // animation starts.
        clearAnimation();
        setVisibility(View.VISIBLE);
        startAnimation(animationShow);
    }

    /**
     * 播放隐藏动画
     */
    private void dismiss(){
        // The panel stays VISIBLE while this plays. GONE is set by the end listener of
        // animationDismiss.
        clearAnimation();
        startAnimation(animationDismiss);
    }

    /**
     * This is an overload of the inherited setSelected(boolean), so the int calls in this class
     * land here. It highlights exactly one of the four buttons. Index 0, 1 or 2 picks that button,
     * and any other value, including negatives, picks the fourth.
     */
    private void setSelected(int index){
        if (index == 0){
            btn_online_teach_text_size1.setSelected(true);
            btn_online_teach_text_size2.setSelected(false);
            btn_online_teach_text_size3.setSelected(false);
            btn_online_teach_text_size4.setSelected(false);
        }else if (index == 1){
            btn_online_teach_text_size1.setSelected(false);
            btn_online_teach_text_size2.setSelected(true);
            btn_online_teach_text_size3.setSelected(false);
            btn_online_teach_text_size4.setSelected(false);
        }else if (index == 2){
            btn_online_teach_text_size1.setSelected(false);
            btn_online_teach_text_size2.setSelected(false);
            btn_online_teach_text_size3.setSelected(true);
            btn_online_teach_text_size4.setSelected(false);
        }else {
            btn_online_teach_text_size1.setSelected(false);
            btn_online_teach_text_size2.setSelected(false);
            btn_online_teach_text_size3.setSelected(false);
            btn_online_teach_text_size4.setSelected(true);
        }
    }

    private void initViewStatus(){
        setSelected(currentSize);
        online_teach_color_view.setColorIndex(currentColor);
    }

    /**
     * Assigned once in initAnimation. show and dismiss depend on them being non-null.
     */
    public Animation animationShow;
    public Animation animationDismiss;

    private void initAnimation(){

        animationShow = AnimationUtils.loadAnimation(getContext(), R.anim.anim_online_teach_paint_in);
        animationShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // show has already made the panel visible, so this only confirms the state at the
                // end of the animation.
                setVisibility(View.VISIBLE);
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
                // Hiding only at the end lets the out animation be seen. It also means the
                // visibility checks treat the panel as shown until then.
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * color is the index from OnlineTeachColorView, and size is the button index 0 to 3.
     */
    public interface OnTextSelectedListener {
        void onTextSelect(int color,int size);
    }

    public OnlineTeachColorView.OnSelectColorListener onSelectColorListener = new OnlineTeachColorView.OnSelectColorListener() {
        @Override
        public void onSelect(int index) {
            // The new color is stored before reporting, so the callback pairs it with the current
            // size.
            currentColor = index;
            callback();
        }
    };

    // 当参数变化时，回调
    private OnTextSelectedListener onTextSelectedListener;

    /**
     * Does nothing while no listener is set. Otherwise it sends both current values after each
     * change.
     */
    private void callback(){
        if (onTextSelectedListener != null){
            onTextSelectedListener.onTextSelect(currentColor, currentSize);
        }
    }

    /**
     * A later call replaces the earlier listener, and null turns reporting off.
     */
    public void setOnTextSelectedListener(OnTextSelectedListener onTextSelectedListener) {
        this.onTextSelectedListener = onTextSelectedListener;
    }
}
