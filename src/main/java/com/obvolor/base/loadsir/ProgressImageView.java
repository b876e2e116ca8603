/*
 * Image view that animates by cycling its background through three drawables, one every time
 * milliseconds (500 by default). A single runnable shows frame index, advances it and reposts
 * itself on GlobalUtil's handler. It loops until its callbacks are removed.
 */
package com.obvolor.base.loadsir;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.obvolor.base.R;
import com.obvolor.base.utils.GlobalUtil;

public class ProgressImageView extends AppCompatImageView {

    public int[] imgs=new int[]{R.drawable.ic_progress1,R.drawable.ic_progress2, R.drawable.ic_progress3 };

    public int index=0;

    public int time=500;

    public ProgressImageView(@NonNull Context context) {
        super(context);

        init();
    }

    public ProgressImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProgressImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init(){

        // Animation starts on construction; it stops when the view is detached and restarts
        // when it is attached again.
        GlobalUtil.getHandler().post(runnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting cancels any pending post, including the one from construction,
        // so only one loop runs rather than two at double rate.
        GlobalUtil.getHandler().removeCallbacks(runnable);
        GlobalUtil.getHandler().post(runnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        GlobalUtil.getHandler().removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    // 循环切换背景帧
    public Runnable runnable=new Runnable() {
        @Override
        public void run() {

            // The 3 matches the length of imgs: after frame 2, index becomes 3 and the next run
            // resets it to 0, giving 0, 1, 2, 0.
            if(index>=3){
                index=0;
            }

            setBackgroundResource(imgs[index]);

            index++;

            GlobalUtil.getHandler().postDelayed(runnable,time);
        }
    };

}
