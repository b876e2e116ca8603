/*
 * Builds a selectable row in code: the constructor reads android:text once, adds a name label that
 * takes all spare width and a check mark, and setSelected shows or hides the mark. Which row is
 * selected is up to the caller.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a single-choice list: the name from android:text on the left and a check mark on
 * the right while the row is selected.
 */
public class MeetingRemindView extends LinearLayout {
    private final String strName;
    private final TextView tv_check;

    public MeetingRemindView(Context context) {
        this(context, null);
    }

    public MeetingRemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A missing attribute becomes an empty name.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        String text = a.getString(0);
        a.recycle();
        strName = text == null ? "" : text;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);

        TextView tv_name = new TextView(context);
        tv_name.setText(strName);
        tv_name.setTextColor(Color.parseColor("#333333"));
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 gives the label all the space the check mark leaves.
        addView(tv_name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tv_check = new TextView(context);
        tv_check.setText("✓");
        tv_check.setTextColor(Color.parseColor("#39A6FF"));
        tv_check.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // INVISIBLE rather than GONE keeps the mark's space, so the name does not shift when the
        // selection changes.
        tv_check.setVisibility(INVISIBLE);
        addView(tv_check, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getStrName() {
        return strName;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        tv_check.setVisibility(selected ? VISIBLE : INVISIBLE);
    }
}
