/*
 * Draws a vertical wheel of strings and turns drags and flings into a scroll offset. onTouchEvent
 * moves scrollPos directly and flings a Scroller on release; computeScroll follows the Scroller,
 * then glides to the nearest row; setScrollPos keeps the offset in range and reports each change
 * of the middle row. The settling flag links release to computeScroll, which does nothing without
 * it, and onScrollFinished fires once the row is reached exactly.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker showing five rows of strings; the middle row is the selection. Drags and flings
 * always settle on a row.
 */
public class EasyPickerView extends View {
    private static final int VISIBLE_COUNT = 5;

    private final ArrayList<String> dataList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final float textSize;
    private final float itemHeight;
    private VelocityTracker velocityTracker;
    // Scroll distance in pixels: row i is in the middle when scrollPos == i * itemHeight.
    private float scrollPos;
    private float lastY;
    private int curIndex;
    private boolean settling;
    private OnScrollChangedListener onScrollChangedListener;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        // 17sp in pixels; at a scaled density of 3 this is 51px, making rows 122.4px and the
        // preferred height 612px.
        textSize = 17 * getResources().getDisplayMetrics().scaledDensity;
        itemHeight = textSize * 2.4f;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        dataList.addAll(list);
        // Keeps the old row, clamped to the new list size.
        setScrollPosition1(Math.min(curIndex, Math.max(0, dataList.size() - 1)));
    }

    /**
     * Puts row position in the middle at once, without reporting a change.
     */
    public void setScrollPosition1(int position) {
        // Stops a fling or glide in progress, so computeScroll cannot move the wheel back off the
        // chosen row.
        scroller.forceFinished(true);
        settling = false;
        curIndex = Math.max(0, Math.min(position, dataList.size() - 1));
        scrollPos = curIndex * itemHeight;
        invalidate();
    }

    public String getCurString() {
        return dataList.isEmpty() ? "" : dataList.get(curIndex);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_COUNT), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // Draws only rows within half the height of the middle plus one more on each side; e.g.
        // scrollPos 244.8, centerY 306 and rows of 122.4 give first 0 and last 5, capped by the
        // list. An empty list gives last -1, so no row is drawn.
        int first = Math.max(0, (int) ((scrollPos - centerY) / itemHeight) - 1);
        int last = Math.min(dataList.size() - 1, (int) ((scrollPos + centerY) / itemHeight) + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - scrollPos;
            // Rows shrink and fade with their distance from the middle.
            float ratio = Math.max(0f, 1f - Math.abs(y - centerY) / (itemHeight * VISIBLE_COUNT / 2f));
            paint.setTextSize(textSize * (0.7f + 0.3f * ratio));
            paint.setColor(Color.argb((int) (80 + 175 * ratio), 0x33, 0x33, 0x33));
            // Subtracting half of descent plus ascent puts the text's vertical centre on y.
            canvas.drawText(dataList.get(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2f, paint);
        }
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                lastY = event.getY();
                // Keeps parents from scrolling while the wheel is touched.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving down lowers scrollPos and brings earlier rows to the middle.
                setScrollPos(scrollPos - (event.getY() - lastY));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // The velocity is negated because scrollPos grows as the finger moves up; the
                // fling is bounded to 0..maxScroll, and invalidate starts the computeScroll loop.
                scroller.fling(0, (int) scrollPos, 0, -velocity, 0, 0, 0, (int) maxScroll());
                settling = true;
                invalidate();
                break;
        }
        return true;
    }

    private float maxScroll() {
        return (dataList.size() - 1) * itemHeight;
    }

    private void setScrollPos(float pos) {
        scrollPos = Math.max(0, Math.min(maxScroll(), pos));
        // E.g. scrollPos 180 with rows of 122.4 is 1.47 rows, so row 1; a drag or fling fires
        // onScrollChanged for every row it crosses.
        int index = Math.round(scrollPos / itemHeight);
        if (index != curIndex) {
            curIndex = index;
            if (onScrollChangedListener != null) {
                onScrollChangedListener.onScrollChanged(curIndex);
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!settling) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            setScrollPos(scroller.getCurrY());
            return;
        }
        float target = curIndex * itemHeight;
        // Truncating to int can leave a glide a pixel or so short, so glides repeat until the gap
        // is under 1px, then the offset is set exactly.
        if (Math.abs(target - scrollPos) >= 1) {
            // The fling ended between rows: glide to the nearest one.
            scroller.startScroll(0, (int) scrollPos, 0, (int) (target - scrollPos), 200);
            invalidate();
            return;
        }
        settling = false;
        scrollPos = target;
        invalidate();
        if (onScrollChangedListener != null) {
            // Fires once per settle, after the wheel rests exactly on the row.
            onScrollChangedListener.onScrollFinished(curIndex);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int curIndex);

        void onScrollFinished(int curIndex);
    }
}
