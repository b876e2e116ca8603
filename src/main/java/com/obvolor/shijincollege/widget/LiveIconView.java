/*
 * Image view whose background switches between the animated bars of LiveDrawable and a fixed
 * image. setLive() shows and starts the animation, and setBackLook() stops it and shows the fixed
 * image. bLive records which state is chosen, so detaching from the window stops the animation and
 * attaching again restarts it only when the live state is chosen.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.obvolor.shijincollege.R;

public class LiveIconView extends androidx.appcompat.widget.AppCompatImageView {
    /**
     * Bar color from the first styleable attribute, white if unset; with no attributes it stays 0,
     * which is fully transparent.
     */
    public int lineColor;
    private LiveDrawable liveDrawable;
    private int index = 0;
    /**
     * Read by onAttachedToWindow() to decide whether to restart the animation.
     */
    private boolean bLive = false;

    public LiveIconView(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public LiveIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public LiveIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        if(attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveIconView);
            lineColor = typedArray.getColor(0, Color.WHITE);
            typedArray.recycle();
        }

        // Created for every constructor, including the one-argument one, so setLive() and
        // setBackLook() always have a drawable.
        liveDrawable = new LiveDrawable(lineColor);
    }

    /**
     * The drawable is set as the background, so it is drawn at the view's full size.
     */
    public void setLive(){
        bLive = true;
        setBackgroundDrawable(liveDrawable);
        liveDrawable.start();
    }

    public void setBackLook(){
        bLive = false;
        liveDrawable.stop();
        setBackgroundResource(R.drawable.ic_home_list_back_look);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(liveDrawable != null) {
            liveDrawable.stop();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(liveDrawable != null) {
            if(bLive) {
                liveDrawable.start();
            }
        }
    }

}
