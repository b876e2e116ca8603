package com.obvolor.shijincollege.widget.headerScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical layout of a header (first child) over scrolling content (second child). Dragging up
 * first scrolls the header away, leaving its last topOffset pixels pinned, then scrolls the
 * content; dragging down scrolls the content back to its top before the header returns. The
 * content child is made as tall as this view minus topOffset.
 */
public class HeaderScrollView extends LinearLayout {
    private final HeaderScrollHelper helper = new HeaderScrollHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minVelocity;
    private final int maxVelocity;
    private VelocityTracker velocityTracker;
    private int topOffset;
    private int maxY;
    private float downX, downY, lastY;
    private boolean decided, verticalDrag, selfScrolling;
    private OnScrollListener onScrollListener;

    public HeaderScrollView(Context context) {
        this(context, null);
    }

    public HeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minVelocity = configuration.getScaledMinimumFlingVelocity();
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public interface OnScrollListener {
        void onScroll(int scrollY, int oldScrollY);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer scrollableContainer) {
        helper.setCurrentScrollableContainer(scrollableContainer);
    }

    /**
     * Height of the header's bottom part that stays visible once the header is scrolled away.
     */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        requestLayout();
    }

    public void scrollTop() {
        scroller.abortAnimation();
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View header = getChildAt(0);
        if (header != null) {
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            // Measured at its natural height (UNSPECIFIED); e.g. a 600px header with topOffset 120
            // gives maxY 480.
            maxY = Math.max(0, header.getMeasuredHeight() - topOffset);
        }
        View content = getChildAt(1);
        if (content != null) {
            // Set before super measures, so the content fills the view below the pinned part: a
            // 2000px view with topOffset 120 gives 1880.
            content.getLayoutParams().height = height - topOffset;
        }
        // Laid out taller than itself so the content fits under the header.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
        // Reports only the given height; children get height + maxY, so scrolling by maxY brings
        // the content's bottom into view.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, from drags or the scroller, is clamped to 0..maxY.
        super.scrollTo(x, Math.max(0, Math.min(maxY, y)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, oldt);
        }
    }

    /**
     * Called once per gesture when it is known to be vertical or horizontal.
     */
    protected void onDragDirection(boolean vertical) {
    }

    /**
     * Called when the finger leaves the screen.
     */
    protected void onTouchUp() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            // Obtained lazily and recycled on up or cancel.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        float y = ev.getY();
        // Handled at dispatch rather than intercept so the view can take over and give back in the
        // middle of a gesture.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling.
                scroller.abortAnimation();
                downX = x;
                downY = y;
                lastY = y;
                decided = false;
                verticalDrag = false;
                selfScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!decided) {
                    float dx = Math.abs(x - downX);
                    float dy = Math.abs(y - downY);
                    // The axis that first passes the slop decides the gesture; until then
                    // verticalDrag is false and every move goes to the children.
                    if (dx > touchSlop || dy > touchSlop) {
                        decided = true;
                        verticalDrag = dy > dx;
                        onDragDirection(verticalDrag);
                    }
                }
                // Positive when the finger moves up. lastY updates even before the direction is
                // decided, so the first vertical delta is small.
                int delta = (int) (lastY - y);
                lastY = y;
                if (verticalDrag) {
                    // Up scrolls the header away first; down brings it back once the content is
                    // at its top.
                    boolean self = (delta > 0 && getScrollY() < maxY) || (delta < 0 && getScrollY() > 0 && helper.isTop());
                    if (self) {
                        if (!selfScrolling) {
                            selfScrolling = true;
                            // One cancel, so the children drop their press or drag state while
                            // this view scrolls.
                            dispatchToChildren(ev, MotionEvent.ACTION_CANCEL);
                        }
                        scrollBy(0, delta);
                        return true;
                    } else if (selfScrolling) {
                        // The rest of the drag goes to the content, which starts a new gesture.
                        selfScrolling = false;
                        // A copy of this move with ACTION_DOWN, so the content's new gesture
                        // starts where the finger is.
                        dispatchToChildren(ev, MotionEvent.ACTION_DOWN);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchUp();
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                // Negated so positive means scrolling up, the same sign as scrollY and the fling.
                int velocity = -(int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (selfScrolling) {
                    selfScrolling = false;
                    if (Math.abs(velocity) > minVelocity) {
                        // Bounded to 0..maxY and driven by computeScroll.
                        scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, maxY);
                        invalidate();
                    }
                    // Consumed: the children were already cancelled when this view took over.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void dispatchToChildren(MotionEvent ev, int action) {
        MotionEvent event = MotionEvent.obtain(ev);
        event.setAction(action);
        super.dispatchTouchEvent(event);
        event.recycle();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int velocity = (int) scroller.getCurrVelocity();
            // Read before scrollTo moves the position.
            boolean up = scroller.getFinalY() >= getScrollY();
            scrollTo(0, scroller.getCurrY());
            // Once the header is fully away, the velocity still left goes to the content through
            // helper.fling.
            if (up && getScrollY() >= maxY && velocity > 0) {
                // The header is gone with speed to spare: the content carries on.
                scroller.abortAnimation();
                helper.fling(velocity);
                return;
            }
            // Schedules the next frame while the fling lasts.
            postInvalidateOnAnimation();
        }
    }
}
