/*
 * An image view that sets a VoiceCallDrawable as its background and starts or stops its dot
 * animation. bStart remembers the last request, so detaching from the window cancels the animator
 * and reattaching restarts it only if start was called last.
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

public class VoiceCallView extends AppCompatImageView
{
    private VoiceCallDrawable voiceCallDrawable;
    /**
     * Read from the LiveIconView styleable, defaulting to white. It stays 0 without attributes and
     * seeds the drawable's paint.
     */
    public int lineColor;
    private boolean bStart = false;
    public VoiceCallView(@NonNull Context context)
    {
        super(context);
        init(context, null);
    }

    public VoiceCallView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public VoiceCallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiveIconView);
            lineColor = a.getColor(R.styleable.LiveIconView_line_color, Color.WHITE);
            a.recycle();
        }

        voiceCallDrawable = new VoiceCallDrawable(lineColor);

        // As background, the drawable gets this view as its callback, so invalidateSelf redraws
        // the view on each animation step.
        this.setBackgroundDrawable(voiceCallDrawable);
    }

    public void start()
    {
        bStart = true;
        voiceCallDrawable.start();
    }

    public void stop()
    {
        bStart = false;
        voiceCallDrawable.stop();
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (voiceCallDrawable != null)
        {
            // Stops the infinite animator while detached; bStart is kept for reattach.
            voiceCallDrawable.stop();
        }
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Resumes only if start was called and not followed by stop.
        if (voiceCallDrawable != null && bStart)
        {
            voiceCallDrawable.start();
        }
    }
}
