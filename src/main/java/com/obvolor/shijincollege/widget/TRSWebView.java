/*
 * Reports changes in the height of a WebView's content by reading getContentHeight after each
 * draw. It calls the listener when the value differs from the last one seen.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that tells a listener whenever the height of its loaded content changes.
 */
public class TRSWebView extends WebView {
    private int lastContentHeight;
    private OnContentChangeListener onContentChangeListener;

    public TRSWebView(Context context) {
        super(context);
    }

    public TRSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The check runs only in onDraw, so a change is noticed on the next redraw. Because
        // lastContentHeight starts at 0, the first non-zero height also counts as a change.
        int contentHeight = getContentHeight();
        if (contentHeight != lastContentHeight) {
            lastContentHeight = contentHeight;
            if (onContentChangeListener != null) {
                onContentChangeListener.onContentChange();
            }
        }
    }

    public void setOnContentChangeListener(OnContentChangeListener onContentChangeListener) {
        this.onContentChangeListener = onContentChangeListener;
    }

    public interface OnContentChangeListener {
        void onContentChange();
    }
}
