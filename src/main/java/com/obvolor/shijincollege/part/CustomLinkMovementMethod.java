/*
 * Extends LinkMovementMethod so that a finger lift not consumed by link handling becomes a click
 * on the TextView's parent. This lets linked text sit inside a clickable row without swallowing
 * its taps. getInstance creates one shared instance on first use.
 */
package com.obvolor.shijincollege.part;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static CustomLinkMovementMethod sInstance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result = super.onTouchEvent(widget, buffer, event);
        // Only when the superclass did not handle the event and the action is ACTION_UP is the
        // parent's performClick result returned in place of false.
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                return ((ViewGroup) parent).performClick();
            }
        }
        return result;
    }

    public static CustomLinkMovementMethod getInstance() {
        // The instance is created on the first call and reused by every later call.
        if (sInstance == null) {
            sInstance = new CustomLinkMovementMethod();
        }
        return sInstance;
    }
}
