package com.obvolor.shijincollege.widget.ninegridlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine images: one image alone, two or four in two columns, otherwise three
 * columns; cells are square, a third of the width minus the spacing. Subclasses load the images,
 * may size a lone image themselves, and handle taps.
 */
public abstract class DetailNineGridLayout extends ViewGroup {
    /**
     * Holds at most getMaxCount() urls. Each tap hands out a copy, so receivers cannot change this
     * list.
     */
    private final ArrayList<String> urlList = new ArrayList<>();
    protected float spacing;

    public DetailNineGridLayout(Context context) {
        super(context);
    }

    public DetailNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the only image. Returns true to keep the default cell size, false when the subclass
     * sizes the cell itself through setOneImageLayoutParams.
     */
    public abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    public abstract void displayImage(RatioImageView imageView, String url);

    /**
     * urlList is a copy of all shown urls; i is the tapped one's index in it.
     */
    public abstract void onClickImage(int i, String url, ArrayList<String> urlList);

    protected int getMaxCount() {
        return 9;
    }

    /**
     * One image takes one column. Two or four take two columns, so four form a 2x2 square. Three
     * and five to nine take three columns.
     */
    protected int getColumnCount(int size) {
        if (size == 1) {
            return 1;
        }
        return size == 2 || size == 4 ? 2 : 3;
    }

    /**
     * Always a third of the width, even with two columns. For example, 300 px wide with 10 px
     * spacing gives (300 - 20) / 3 = 93 px cells.
     */
    protected int getCellSize(int width) {
        return (int) ((width - spacing * 2) / 3);
    }

    /**
     * Gap between cells, in pixels.
     */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        requestLayout();
    }

    public int getUrlSize() {
        return urlList.size();
    }

    public void setUrlList(List<String> urls) {
        urlList.clear();
        // Urls past getMaxCount() are dropped. An empty list leaves no cells, and the height is
        // then only the padding.
        for (int i = 0; i < urls.size() && i < getMaxCount(); i++) {
            urlList.add(urls.get(i));
        }
        removeAllViews();
        for (int i = 0; i < urlList.size(); i++) {
            // Captured per cell so that each click reports its own index.
            final int position = i;
            RatioImageView imageView = new RatioImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickImage(position, urlList.get(position), new ArrayList<>(urlList));
                }
            });
            // A zero size stands for the default cell size.
            addView(imageView, new LayoutParams(0, 0));
            // A lone image gets the current width. That width is 0 before the first layout.
            if (urlList.size() == 1) {
                displayOneImage(imageView, urlList.get(i), getWidth());
            } else {
                displayImage(imageView, urlList.get(i));
            }
        }
    }

    /**
     * Gives the lone image its own size, capped at the grid's width.
     */
    public void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        // setLayoutParams requests a new layout. onMeasure honours this size only while the grid
        // has a single child.
        LayoutParams lp = imageView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        imageView.setLayoutParams(lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            int cell = getCellSize(width);
            int columns = getColumnCount(count);
            // Rounds up: five images in three columns make 2 rows.
            int rows = (count + columns - 1) / columns;
            // For example, 2 rows of 93 px with 10 px spacing give 2 * 93 + 10 = 196. Padding is
            // added at the end.
            height = (int) (rows * cell + (rows - 1) * spacing);
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                LayoutParams lp = child.getLayoutParams();
                int w = cell, h = cell;
                // A sized lone image is scaled down to the width, never up. For example, 600x400
                // in a 300 px grid becomes 300x200, and the grid takes its height.
                if (count == 1 && lp.width > 0 && lp.height > 0) {
                    float scale = Math.min(1f, (float) width / lp.width);
                    w = (int) (lp.width * scale);
                    h = (int) (lp.height * scale);
                    height = h;
                }
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int columns = getColumnCount(count);
        int cell = getCellSize(r - l);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The column is i % columns and the row is i / columns. With three columns, i = 4
            // lands in column 1, row 1.
            int left = getPaddingLeft() + (int) ((i % columns) * (cell + spacing));
            int top = getPaddingTop() + (int) ((i / columns) * (cell + spacing));
            // Uses the measured size, so a scaled lone image keeps its own size.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
