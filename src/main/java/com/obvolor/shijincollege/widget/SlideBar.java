/*
 * Draws a vertical column of index characters collected from a list of SortEntity items and turns
 * a touch on it into a callback with that character. display rebuilds the character list and
 * triggers a new measure and redraw. onMeasure sizes the view to fit the column when its height
 * isn't fixed. onDraw and onTouchEvent both place rows with the same top() and itemHeight(), so a
 * touch maps to the row drawn under it. touchIndex holds the highlighted row during a touch and
 * goes back to -1 on release.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obvolor.base.utils.SortEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index of the first characters present in a sorted list; touching or sliding over a
 * character reports it so the list can jump there.
 */
public class SlideBar extends View {
    private final ArrayList<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchIndex = -1;
    private OnTouchAssortListener onTouchAssortListener;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size is 11sp in pixels, and every row height is derived from it.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows each distinct first character in list order, so the list must already be sorted.
     */
    public void display(List<? extends SortEntity> list) {
        letters.clear();
        if (list != null) {
            for (SortEntity entity : list) {
                String letter = entity.getFirstCharacter();
                // contains skips any character seen before, adjacent or not, and keeps first-seen
                // order. Null characters are dropped.
                if (letter != null && !letters.contains(letter)) {
                    letters.add(letter);
                }
            }
        }
        // requestLayout is needed because the measured height depends on how many characters there
        // are.
        requestLayout();
        invalidate();
    }

    private float itemHeight() {
        // Each row is 1.6 times the text size. For example, 11sp at a scaled density of 3 is 33 px
        // of text in a 52.8 px row.
        return paint.getTextSize() * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For example, 20 rows of 52.8 px need 1056 px plus padding; under AT_MOST the height
            // is capped at the parent's limit.
            int height = (int) (itemHeight() * letters.size()) + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    /**
     * The characters are drawn as a centred column.
     */
    private float top() {
        // The result is negative when the column is taller than the view, for example after an
        // AT_MOST cap. The outer rows then fall partly outside.
        return (getHeight() - itemHeight() * letters.size()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float item = itemHeight();
        float top = top();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == touchIndex ? Color.parseColor("#39A6FF") : Color.parseColor("#666666"));
            // ascent is negative, so subtracting half of (descent + ascent) moves the baseline
            // down by half the glyph height, centring each character in its row.
            float baseline = top + item * i + item / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN with no characters means this view gets no more events
        // for that gesture.
        if (letters.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, with top 100 and rows of 50, y = 260 gives 160 / 50 = 3.2, so row
                // 3. Touches above or below the column are clamped to the first or last row.
                int index = (int) ((event.getY() - top()) / itemHeight());
                index = Math.max(0, Math.min(letters.size() - 1, index));
                // The listener fires only when the row changes, so sliding within one row doesn't
                // repeat the callback.
                if (index != touchIndex) {
                    touchIndex = index;
                    invalidate();
                    if (onTouchAssortListener != null) {
                        onTouchAssortListener.onTouchAssortListener(letters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnTouchAssortListener(OnTouchAssortListener onTouchAssortListener) {
        this.onTouchAssortListener = onTouchAssortListener;
    }

    public interface OnTouchAssortListener {
        void onTouchAssortListener(String str);
    }
}
