// Stand-in for RealtimeBlurView (com.github.mmin18.widget), which no registry serves: only what this app calls.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Placed in layouts only; the app makes no call on it, and it draws nothing of its own. */
public class RealtimeBlurView extends View {

    /**
     * No blur here, unlike the library's view.
     */
    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** It draws nothing of its own, so under wrap_content it takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
