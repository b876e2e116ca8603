/*
 * An image view that sets a VideoCallDrawable as its background and drives its animation. bStart
 * records whether start or stop was called last, so the animation is cancelled when the view
 * leaves the window and restarted on return only if start was last.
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

public class VideoCallView extends AppCompatImageView
{
    private VideoCallDrawable videoCallDrawable;
    /**
     * Read from the LiveIconView styleable and white when that attribute is absent. It stays 0
     * when the view is built without attributes, and it seeds the drawable's paint colour.
     */
    public int lineColor;
    private boolean bStart = false;

    public VideoCallView(@NonNull Context context)
    {
        super(context);
        init(context, null);
    }

    public VideoCallView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public VideoCallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        if (attrs != null)
        {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiveIconView);
            lineColor = a.getColor(R.styleable.LiveIconView_line_color, Color.WHITE);
            a.recycle();
        }

        videoCallDrawable = new VideoCallDrawable(lineColor);

        // Setting it as background makes this view the drawable's callback, so its invalidateSelf
        // calls redraw this view.
        this.setBackgroundDrawable(videoCallDrawable);
    }

    public void start()
    {
        bStart = true;
        videoCallDrawable.start();
    }

    public void stop()
    {
        bStart = false;
        videoCallDrawable.stop();
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (videoCallDrawable != null)
        {
            // Cancels the infinitely repeating animator while the view has no window. bStart is
            // left as it was so reattaching can resume.
            videoCallDrawable.stop();
        }
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Resumes only when start was called and not followed by stop.
        if (videoCallDrawable != null && bStart)
        {
            videoCallDrawable.start();
        }
    }
}
