/*
 * Lets a picture at its base zoom be pulled down to dismiss it. dispatchTouchEvent takes over a
 * gesture once one finger moves down past the touch slop, more down than sideways, and cancels the
 * press PhotoView had started. drag then moves and shrinks the view and reports a background
 * alpha, and release either hands the offset to the OnExitListener or springs back. Zoomed
 * pictures pass every event to PhotoView.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.chrisbanes.photoview.PhotoView;
import com.obvolor.shijincollege.ui.common.stringpicturelist.PicAlphaListener;

/**
 * PhotoView that, while not zoomed, can be dragged down to leave the picture viewer: the picture
 * follows the finger and shrinks while the background fades. Released far enough down it
 * reports an exit, otherwise it springs back.
 */
public class DragPhotoView extends PhotoView {
    /**
     * In dp; at a density of 3 the pull must pass 360px.
     */
    private static final int EXIT_DISTANCE_DP = 120;

    private final int touchSlop;
    private boolean enableDrag = true;
    private boolean dragging;
    /**
     * Raw screen coordinates, since the view moves under the finger while dragging.
     */
    private float downX, downY;
    private OnExitListener onExitListener;
    private PicAlphaListener onAlphaListener;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!enableDrag || getScale() > 1f) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging && event.getPointerCount() == 1 && dy > touchSlop && dy > Math.abs(dx)) {
                    dragging = true;
                    // Keeps a parent such as a pager from taking the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // The press started by the down event must not end in a click.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    // Upward motion clamps to 0, so the picture never rises above its place;
                    // consuming the move keeps PhotoView from panning too.
                    drag(dx, Math.max(0, dy));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifts without a pull fall through, so taps still reach PhotoView.
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void drag(float dx, float dy) {
        // Share of the view height pulled, capped at 1; Math.max avoids dividing by zero before
        // layout. E.g. height 2000 and dy 500 give 0.25, so scale 0.875 and alpha 191.
        float progress = Math.min(1f, dy / Math.max(1, getHeight()));
        setTranslationX(dx);
        setTranslationY(dy);
        setScaleX(1f - progress / 2f);
        setScaleY(1f - progress / 2f);
        if (onAlphaListener != null) {
            onAlphaListener.onAlpha((int) (255 * (1f - progress)));
        }
    }

    private void release() {
        // Without a listener the view springs back however far it went; with one, it stays where
        // it was dropped.
        if (getTranslationY() > EXIT_DISTANCE_DP * getResources().getDisplayMetrics().density && onExitListener != null) {
            onExitListener.onExit(this, getTranslationX(), getTranslationY(), getWidth(), getHeight());
            return;
        }
        animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).setDuration(200).start();
        if (onAlphaListener != null) {
            onAlphaListener.onAlpha(255);
        }
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    public void setOnExitListener(OnExitListener onExitListener) {
        this.onExitListener = onExitListener;
    }

    public void setOnAlphaListener(PicAlphaListener onAlphaListener) {
        this.onAlphaListener = onAlphaListener;
    }

    public interface OnExitListener {
        /**
         * x and y are how far the picture was dragged; w and h are the view's size.
         */
        void onExit(DragPhotoView view, float x, float y, float w, float h);
    }
}
