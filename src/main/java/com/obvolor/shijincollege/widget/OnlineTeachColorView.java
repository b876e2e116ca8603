/*
 * A vertical palette of twelve PaintCircleView buttons that works as a single-choice colour
 * picker. init inflates the layout into this view, routes every button's clicks to onClick and
 * stores the buttons in btns in palette-index order. A click maps the button id to that index,
 * marks only that button selected and reports the index to the listener. setColorIndex makes the
 * same selection without notifying anyone, so callers can restore a state without a callback. What
 * leaves this view is an index, not a colour value.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

import java.util.ArrayList;

public class OnlineTeachColorView extends LinearLayout implements View.OnClickListener {

    private PaintCircleView btn_color_red;
    private PaintCircleView btn_color_yellow;
    private PaintCircleView btn_color_orange;
    private PaintCircleView btn_color_green;
    private PaintCircleView btn_color_blue;
    private PaintCircleView btn_color_dark_blue;
    private PaintCircleView btn_color_pink;
    private PaintCircleView btn_color_violet;
    private PaintCircleView btn_color_white;
    private PaintCircleView btn_color_light_grey;
    private PaintCircleView btn_color_dark_grey;
    private PaintCircleView btn_color_black;

    /**
     * List position is the palette index: red 0, orange 1, yellow 2, on to black 11. These
     * positions must agree with the indices that onClick passes to clickBtn.
     */
    private ArrayList<PaintCircleView> btns = new ArrayList<>();

    /**
     * Receives the 0 to 11 palette index of the clicked button.
     */
    public interface OnSelectColorListener {
        void onSelect(int index);
    }

    public OnlineTeachColorView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public OnlineTeachColorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OnlineTeachColorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the layout's children go inside this LinearLayout and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.widget_online_teach_color_view, this, true);
        btn_color_red = findViewById(R.id.btn_color_red);
        btn_color_yellow = findViewById(R.id.btn_color_yellow);
        btn_color_orange = findViewById(R.id.btn_color_orange);
        btn_color_green = findViewById(R.id.btn_color_green);
        btn_color_blue = findViewById(R.id.btn_color_blue);
        btn_color_dark_blue = findViewById(R.id.btn_color_dark_blue);
        btn_color_pink = findViewById(R.id.btn_color_pink);
        btn_color_violet = findViewById(R.id.btn_color_violet);
        btn_color_white = findViewById(R.id.btn_color_white);
        btn_color_light_grey = findViewById(R.id.btn_color_light_grey);
        btn_color_dark_grey = findViewById(R.id.btn_color_dark_grey);
        btn_color_black = findViewById(R.id.btn_color_black);

        // All twelve buttons report to the same onClick, which tells them apart by id, so the
        // order of wiring does not matter.
        btn_color_red.setOnClickListener(this);
        btn_color_yellow.setOnClickListener(this);
        btn_color_orange.setOnClickListener(this);
        btn_color_green.setOnClickListener(this);
        btn_color_blue.setOnClickListener(this);
        btn_color_dark_blue.setOnClickListener(this);
        btn_color_pink.setOnClickListener(this);
        btn_color_violet.setOnClickListener(this);
        btn_color_white.setOnClickListener(this);
        btn_color_light_grey.setOnClickListener(this);
        btn_color_dark_grey.setOnClickListener(this);
        btn_color_black.setOnClickListener(this);

        // The add order differs from the field order, with orange before yellow and violet before
        // pink. The btns positions are what clickBtn and setColorIndex select by, so they must
        // match the numbers in onClick.
        btns.add(btn_color_red);
        btns.add(btn_color_orange);
        btns.add(btn_color_yellow);
        btns.add(btn_color_green);
        btns.add(btn_color_blue);
        btns.add(btn_color_dark_blue);
        btns.add(btn_color_violet);
        btns.add(btn_color_pink);
        btns.add(btn_color_white);
        btns.add(btn_color_light_grey);
        btns.add(btn_color_dark_grey);
        btns.add(btn_color_black);

        // These are set in code after super has read any XML attributes, so the children always
        // stack vertically and centre horizontally.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onClick(View v) {
        // An id that matches no palette button falls through, and nothing changes. For example,
        // tapping violet calls clickBtn(6), which selects btns.get(6).
        int id = v.getId();
        if (id == R.id.btn_color_red) {
            clickBtn(0);
        } else if (id == R.id.btn_color_orange) {
            clickBtn(1);
        } else if (id == R.id.btn_color_yellow) {
            clickBtn(2);
        } else if (id == R.id.btn_color_green) {
            clickBtn(3);
        } else if (id == R.id.btn_color_blue) {
            clickBtn(4);
        } else if (id == R.id.btn_color_dark_blue) {
            clickBtn(5);
        } else if (id == R.id.btn_color_violet) {
            clickBtn(6);
        } else if (id == R.id.btn_color_pink) {
            clickBtn(7);
        } else if (id == R.id.btn_color_white) {
            clickBtn(8);
        } else if (id == R.id.btn_color_light_grey) {
            clickBtn(9);
        } else if (id == R.id.btn_color_dark_grey) {
            clickBtn(10);
        } else if (id == R.id.btn_color_black) {
            clickBtn(11);
        }
    }

    /**
     * Set through setOnSelectColorListener. While it is null, clicks only update the selection.
     */
    private OnSelectColorListener onSelectColorListener;

    /**
     * Selects exactly the button at position and clears all the others, then notifies. With no
     * listener set, the selection still changes but nothing is reported.
     */
    private void clickBtn(int position) {
        for (int i = 0; i < btns.size(); i++) {
            if (i == position) {
                btns.get(i).setSelected(true);
            } else {
                btns.get(i).setSelected(false);
            }
        }
        if (onSelectColorListener != null) {
            onSelectColorListener.onSelect(position);
        }
    }

    /**
     * Runs the same selection pass as clickBtn but without the callback. An index outside 0 to 11,
     * such as -1, matches no button and clears every selection.
     */
    public void setColorIndex(int colorIndex) {
        for (int i = 0; i < btns.size(); i++) {
            if (i == colorIndex) {
                btns.get(i).setSelected(true);
            } else {
                btns.get(i).setSelected(false);
            }
        }
    }

    public void setOnSelectColorListener(OnSelectColorListener onSelectColorListener) {
        this.onSelectColorListener = onSelectColorListener;
    }
}
