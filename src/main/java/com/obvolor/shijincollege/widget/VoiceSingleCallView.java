/*
 * Shows the ripple drawable as this image view's background and ties its animation to the view's
 * window lifecycle. init reads a line color from the attributes and builds the drawable, while
 * start and stop record in bStart whether the caller wants the ripple running. Detaching always
 * stops the animator, and reattaching restarts it only when start was the last call.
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

public class VoiceSingleCallView extends AppCompatImageView {
    public int lineColor;
    private VoiceSingleCallDrawable voiceSingleCallDrawable;
    private boolean bStart = false;

    public VoiceSingleCallView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public VoiceSingleCallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VoiceSingleCallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveIconView);
            // Reads index 0 of the LiveIconView attribute set, defaulting to white; when attrs is
            // null, lineColor keeps its default of 0.
            lineColor = typedArray.getColor(0, Color.WHITE);
            typedArray.recycle();
        }
        voiceSingleCallDrawable = new VoiceSingleCallDrawable(lineColor);
        setBackgroundDrawable(voiceSingleCallDrawable);
    }

    public void start(){
        bStart = true;
        voiceSingleCallDrawable.start();
    }

    public void stop(){
        bStart = false;
        voiceSingleCallDrawable.stop();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (voiceSingleCallDrawable != null){
            voiceSingleCallDrawable.stop();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when start was the last call, so a stopped view stays still after being
        // reattached.
        if (voiceSingleCallDrawable != null && bStart){
            voiceSingleCallDrawable.start();
        }
    }
}
