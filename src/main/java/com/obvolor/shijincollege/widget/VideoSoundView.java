/*
 * An image view that shows the ic_group_video_speak resource as its background and owns a
 * VideoSoundDrawable whose animator it starts and stops. bStart records the last start or stop
 * request. Detaching from the window cancels the animator, and reattaching restarts it only when
 * start was the last call.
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

public class VideoSoundView extends AppCompatImageView
{
    private VideoSoundDrawable videoSoundDrawable;
    /**
     * Read from the LiveIconView styleable with white as the default. It stays 0 when no
     * attributes are passed.
     */
    public int lineColor;
    private boolean bStart = false;

    public VideoSoundView(@NonNull Context context)
    {
        super(context);
        init(context, null);
    }

    public VideoSoundView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public VideoSoundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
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

        // Built before the background is set. It receives lineColor, which is 0 in the
        // attribute-less constructor.
        videoSoundDrawable = new VideoSoundDrawable(lineColor);
        this.setBackgroundResource(R.drawable.ic_group_video_speak);
    }

    public void start()
    {
        bStart = true;
        videoSoundDrawable.start();
    }

    public void stop()
    {
        bStart = false;
        // Clearing bStart keeps a later reattach from restarting the animator.
        videoSoundDrawable.stop();
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (videoSoundDrawable != null)
        {
            // Cancels the repeating animator while detached without touching bStart.
            videoSoundDrawable.stop();
        }
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Restarts only when start was the most recent request.
        if (videoSoundDrawable != null && bStart)
        {
            videoSoundDrawable.start();
        }
    }
}
