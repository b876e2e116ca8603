/*
 * Shows a microphone icon that switches between closed and open drawables. While open, it overlays
 * a green copy of the icon clipped to its lower part to show a sound level. openMicrophone and
 * closeMicrophone set open and the drawable, setSoundWave stores a clamped level and redraws, and
 * onDraw paints the overlay after the normal image.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obvolor.shijincollege.R;

/**
 * Microphone icon: crossed out when closed; when open, the lower part of the icon fills green in
 * proportion to the sound level (0 to 100).
 */
public class SoundWaveView extends AppCompatImageView {
    private boolean open;
    private int soundLevel;

    public SoundWaveView(Context context) {
        this(context, null);
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_meeting_microphone_close);
    }

    public void openMicrophone() {
        if (!open) {
            open = true;
            setImageResource(R.drawable.ic_meeting_microphone_open);
        }
    }

    public void closeMicrophone() {
        open = false;
        // Resetting the level keeps the overlay from reappearing at the old level when the
        // microphone is opened again.
        soundLevel = 0;
        setImageResource(R.drawable.ic_meeting_microphone_close);
    }

    public void setSoundWave(int soundLevel) {
        this.soundLevel = Math.max(0, Math.min(100, soundLevel));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (!open || soundLevel == 0 || drawable == null) {
            return;
        }
        // mutate on a new copy keeps the colour filter off the drawable the ImageView is showing.
        Drawable wave = drawable.getConstantState().newDrawable().mutate();
        wave.setBounds(drawable.getBounds());
        wave.setColorFilter(Color.parseColor("#2BD46B"), PorterDuff.Mode.SRC_IN);
        int save = canvas.save();
        // Padding and the image matrix are the same transform the ImageView applies to its
        // drawable, so the overlay lines up with the icon.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(getImageMatrix());
        // The clip keeps the bottom soundLevel percent. For example, level 30 on a 100 px tall
        // drawable clips from y = 70 to 100.
        canvas.clipRect(0, wave.getBounds().height() * (100 - soundLevel) / 100f, wave.getBounds().width(), wave.getBounds().height());
        wave.draw(canvas);
        canvas.restoreToCount(save);
    }
}
