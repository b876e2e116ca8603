/*
 * Keeps a clear icon in the right compound-drawable slot and re-checks it whenever text, focus or
 * the enabled state changes. A finger lifted over that slot empties the field. updateClearIcon
 * replaces only the right slot and keeps the other three drawables as they were.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.obvolor.shijincollege.R;

/**
 * EditText with a clear icon at its end, shown while it is enabled, focused and not empty; tapping
 * the icon empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_edit_clear);
        // Bounds must be set by hand, because setCompoundDrawables draws a drawable at its
        // existing bounds; without them the icon would have zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Called from TextView's constructor too, before init has run.
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isEnabled() && hasFocus() && length() > 0;
        // Index 2 is the right slot. The left, top and bottom drawables are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Counts only when the icon is showing and the touch ends over it: x from width −
        // paddingRight − icon width to the edge. For example, width 600, padding 30 and icon 48
        // give x ≥ 522.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            // Emptying the text goes through onTextChanged, which hides the icon again. Returning
            // true stops the tap from also moving the cursor.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateClearIcon();
    }
}
