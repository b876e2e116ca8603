/*
 * Image view that tints its drawable light gray with a multiply filter while a finger is down and
 * clears the tint on release or cancel, using a touch listener that each constructor installs. On
 * release the listener compares the raw screen position with the one recorded at touch-down. It
 * consumes the release when the finger moved more than 2 pixels on either axis, so the view's own
 * click handling only sees releases that stayed in place.
 */
package com.obvolor.shijincollege.widget.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 用于聊天记录滚动过程中，点触图片时显示灰色渲染，当滚动时恢复原效果
 */
public class GrayScaleImageView extends AppCompatImageView {

    /**
     * 构造方法
     * @param context
     */
    public GrayScaleImageView(Context context) {
        super(context);
        this.setOnTouchListener(new GrayScaleImageViewOnTouchListener());
    }

    /**
     * 构造方法
     * @param context
     * @param attrs
     */
    public GrayScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(new GrayScaleImageViewOnTouchListener());
    }

    /**
     * 构造方法
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public GrayScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnTouchListener(new GrayScaleImageViewOnTouchListener());
    }

    /**
     * 点触监听事件
     */
    public class GrayScaleImageViewOnTouchListener implements OnTouchListener{
        /**
         * Raw screen coordinates of the last ACTION_DOWN, truncated to int and read on ACTION_UP
         * to measure how far the finger moved.
         */
        private int initialTouchX;
        private int initialTouchY;

        private GrayScaleImageViewOnTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            Drawable drawable = getDrawable();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (drawable != null) {
                        // mutate() gives this view its own drawable state, so the filter does not
                        // tint other views that share the same drawable.
                        drawable.mutate().setColorFilter(Color.LTGRAY,
                                PorterDuff.Mode.MULTIPLY);
                    }
                    //记录按下位置
                    initialTouchX = (int) event.getRawX();
                    initialTouchY = (int) event.getRawY();
                    if (  Math.abs(initialTouchX-event.getRawX())<=2.0 && Math.abs(initialTouchY-event.getRawY())<=2.0 ) {
                        return false;
                    } else {
                        return true;
                    }

                case MotionEvent.ACTION_MOVE:

                    // Moves are passed through without touching the tint, so the gray lasts for
                    // the whole press.
                    return false;

                case MotionEvent.ACTION_CANCEL:
                    // A cancel, for example when a scrolling parent takes over the gesture,
                    // removes the tint just as a release does.
                    if (drawable != null) {
                        drawable.mutate().clearColorFilter();
                    }
                    return false;

                case MotionEvent.ACTION_UP:
                    if (drawable != null) {
                        drawable.mutate().clearColorFilter();  //点触结束，清除渲染
                    }
                    // Example: down at (100, 200), up at (103, 200) gives a difference of 3, so
                    // the release is consumed and no click follows; up at (101, 201) returns false
                    // and the click goes through.
                    if (  Math.abs(initialTouchX-event.getRawX())<=2.0 && Math.abs(initialTouchY-event.getRawY())<=2.0 ) {  //只移动2个像素面积内，不当做移动事件处理
                        return false;
                    } else {   //响应点触事件
                        return true;
                    }
            }
            // Any other action, such as a second pointer, is consumed.
            return true;
        }
    }


    /**
     * Tests whether a raw screen point falls inside v's on-screen bounds, edges included: a view
     * at (50, 100) sized 200x80 contains (250, 180).
     */
    private boolean isContain(View v,float rawX,float rawY){
        int[] l = new int[2];
        v.getLocationOnScreen(l);
        int childLeft = l[0];   //距屏幕x坐标
        int childRight = l[0] + v.getWidth();  //距屏幕x坐标
        int childTop = l[1];  //距屏幕y坐标
        int childBottom = l[1] + v.getHeight ();  //距屏幕y坐标
        if (rawY>=childTop && rawY<=childBottom  && rawX >= childLeft  && rawX <= childRight ){
            return true;
        }
        return false;
    }
}
