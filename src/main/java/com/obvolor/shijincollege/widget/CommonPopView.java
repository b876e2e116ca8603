/*
 * Builds the whole list in code: a white, rounded, vertical LinearLayout with one 40 dp row per
 * string, set as the popup's content. Each row's click dismisses the popup and then passes that
 * row's index to the listener given through setOnClickListener. show places the popup relative to
 * the screen, using the activity's decor view.
 */
package com.obvolor.shijincollege.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Drop-down list of options with the current one highlighted; a tap reports the position and
 * closes the list.
 */
public class CommonPopView extends PopupWindow {
    private final Activity activity;
    private onClickListener onClickListener;

    /**
     * A selectPosition outside the list, such as -1, leaves every row in the normal colour.
     */
    public CommonPopView(Activity activity, ArrayList<String> dataList, int selectPosition) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * density);
        layout.setBackground(bg);
        for (int i = 0; i < dataList.size(); i++) {
            // Each row's click handler captures its own final copy of the index, so every row
            // reports its own position.
            final int position = i;
            TextView tv = new TextView(activity);
            tv.setText(dataList.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The selected row is blue; all other rows are dark grey.
            tv.setTextColor(Color.parseColor(i == selectPosition ? "#39A6FF" : "#333333"));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the listener runs, so the listener finds it already
                    // dismissed.
                    dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClickListener(position);
                    }
                }
            });
            // MATCH_PARENT fills the wrapped width of the list, which takes the widest row, so
            // every row's tap area spans the whole popup.
            layout.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        }
        setContentView(layout);
        // Focusable, outside-touchable and a non-null background together let a tap outside or the
        // back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * x and y are screen coordinates of the list's top-left corner.
     */
    public void show(int x, int y) {
        // The decor view only supplies the window to attach to; x and y are offsets from the
        // top-left corner.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, x, y);
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClickListener(int position);
    }
}
