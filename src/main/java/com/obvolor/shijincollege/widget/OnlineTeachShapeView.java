/*
 * A collapsible panel for the shape tool. It inflates a color picker, a size picker and three
 * shape buttons, and keeps the chosen color index, size index and shape type in three fields. A
 * tap on a shape button, or a choice reported by the color or size child, updates one field and
 * then sends all three values together to the single OnShapeSelectedListener. display and
 * supposeHide play the in and out animations. The panel becomes VISIBLE before the in animation
 * starts and becomes GONE only when the out animation ends.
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

import com.obvolor.shijincollege.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class OnlineTeachShapeView extends LinearLayout implements View.OnClickListener {

    private OnlineTeachColorView online_teach_color_view;
    private OnlineTeachSizeView online_teach_size_view;
    private ImageView btn_online_teach_shape_rectangle;
    private ImageView btn_online_teach_shape_round;
    private ImageView btn_online_teach_shape_triangle;

    private int currentColor = 0;
    private int currentSize = 0;
    private int currentType = 0;     // 0-矩形 1-圆形 2-三角形

    public OnlineTeachShapeView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public OnlineTeachShapeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OnlineTeachShapeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_online_teach_shape_view, this, true);

        online_teach_color_view = (OnlineTeachColorView) findViewById(R.id.online_teach_color_view);
        // onSelectColorListener is an instance field initializer, so it has already run when this
        // constructor body calls init. The value passed here is therefore non-null.
        online_teach_color_view.setOnSelectColorListener(onSelectColorListener);

        online_teach_size_view = (OnlineTeachSizeView) findViewById(R.id.online_teach_size_view);
        online_teach_size_view.setOnSelectSizeListener(onSelectSizeListener);

        btn_online_teach_shape_rectangle = (ImageView) findViewById(R.id.btn_online_teach_shape_rectangle);
        btn_online_teach_shape_round = (ImageView) findViewById(R.id.btn_online_teach_shape_round);
        btn_online_teach_shape_triangle = (ImageView) findViewById(R.id.btn_online_teach_shape_triangle);
        btn_online_teach_shape_rectangle.setOnClickListener(this);
        btn_online_teach_shape_round.setOnClickListener(this);
        btn_online_teach_shape_triangle.setOnClickListener(this);

        // The panel is clickable so that it takes touches on its own background, including the
        // gaps between the buttons.
        setClickable(true);
        setBackgroundResource(R.drawable.bg_online_teach_tools_view);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        initAnimation();

        // This must come after the findViewById calls because it sets selection on those children.
        // With the default zero fields it selects the rectangle, color index 0 and size index 0,
        // and it does not notify any listener.
        initViewStatus();
    }

    @Override
    public void onClick(View view) {
        // Each branch selects only the tapped shape, stores its type and reports. Tapping the
        // round button while color is 2 and size is 1 reports (2, 1, 1). Tapping the shape that is
        // already selected still reports.
        int id = view.getId();
        if (id == R.id.btn_online_teach_shape_rectangle){
            btn_online_teach_shape_rectangle.setSelected(true);
            btn_online_teach_shape_round.setSelected(false);
            btn_online_teach_shape_triangle.setSelected(false);
            currentType = 0;
            callback();
        }else if (id == R.id.btn_online_teach_shape_round) {
            btn_online_teach_shape_rectangle.setSelected(false);
            btn_online_teach_shape_round.setSelected(true);
            btn_online_teach_shape_triangle.setSelected(false);
            currentType = 1;
            callback();
        }else if (id == R.id.btn_online_teach_shape_triangle) {
            btn_online_teach_shape_rectangle.setSelected(false);
            btn_online_teach_shape_round.setSelected(false);
            btn_online_teach_shape_triangle.setSelected(true);
            currentType = 2;
            callback();
        }
    }

    /**
     * 界面显示? 隐藏? 播放动画
     */
    public void display(){
        // Toggles on the visibility at call time. The view is VISIBLE from the start of the show
        // animation, so a second call during it hides the panel.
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
        // This never shows the panel. While the out animation is playing the panel is still
        // VISIBLE, so a second call restarts the hide.
        if (getVisibility() == View.VISIBLE){
            dismiss();
        }
    }

    /**
     * 播放显示动画
     */
    private void show(){
        // Visibility is set before the animation starts so that the incoming animation is drawn.
        clearAnimation();
        setVisibility(View.VISIBLE);
        startAnimation(animationShow);
    }

    /**
     * 播放隐藏动画
     */
    private void dismiss(){
        // Visibility is left unchanged here. The end listener on animationDismiss sets GONE once
        // the out animation finishes.
        clearAnimation();
        startAnimation(animationDismiss);
    }

    /**
     * Maps currentType to the buttons: 0 selects the rectangle, 1 the round shape, and any other
     * value the triangle.
     */
    private void initViewStatus(){

        if (currentType == 0){
            btn_online_teach_shape_rectangle.setSelected(true);
            btn_online_teach_shape_round.setSelected(false);
            btn_online_teach_shape_triangle.setSelected(false);
        }else if (currentType == 1){
            btn_online_teach_shape_rectangle.setSelected(false);
            btn_online_teach_shape_round.setSelected(true);
            btn_online_teach_shape_triangle.setSelected(false);
        }else {
            btn_online_teach_shape_rectangle.setSelected(false);
            btn_online_teach_shape_round.setSelected(false);
            btn_online_teach_shape_triangle.setSelected(true);
        }

        online_teach_color_view.setColorIndex(currentColor);

        online_teach_size_view.setSize(currentSize);
    }

    /**
     * Both are assigned in initAnimation during construction. show and dismiss play them, and
     * their end listeners set the final visibility.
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
                // show has already set VISIBLE, so at this point the call only confirms that
                // state.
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
                // GONE removes the panel from the layout only after the out animation has
                // finished. The visibility checks in display and supposeHide depend on this.
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Receives the complete current state: the color index from the color view, the size index (0
     * to 3) from the size view, and the shape type 0, 1 or 2.
     */
    public interface OnShapeSelectedListener {
        void onShapeSelect(int color,int size,int type);
    }

    public OnlineTeachColorView.OnSelectColorListener onSelectColorListener = new OnlineTeachColorView.OnSelectColorListener() {
        @Override
        public void onSelect(int index) {
            // Stores the index first so that callback reports the new color together with the
            // unchanged size and type.
            currentColor = index;
            callback();
        }
    };

    public OnlineTeachSizeView.OnSelectSizeListener onSelectSizeListener = new OnlineTeachSizeView.OnSelectSizeListener() {
        @Override
        public void onSelect(int size) {
            // size is the button index reported by OnlineTeachSizeView, not a stroke width.
            currentSize = size;
            callback();
        }
    };

    // 当参数变化时，回调
    private OnShapeSelectedListener onShapeSelectedListener;

    /**
     * Does nothing until a listener is set. It is called after every change, so the listener
     * always receives all three values.
     */
    private void callback(){
        if (onShapeSelectedListener != null){
            onShapeSelectedListener.onShapeSelect(currentColor, currentSize, currentType);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks.
     */
    public void setOnShapeSelectedListener(OnShapeSelectedListener onShapeSelectedListener) {
        this.onShapeSelectedListener = onShapeSelectedListener;
    }
}
