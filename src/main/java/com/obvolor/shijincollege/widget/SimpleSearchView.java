/*
 * Builds a horizontal, pill-shaped search bar in code: a grey rounded background, a 16dp search
 * icon and a borderless single-line EditText that fills the rest of the row. The hint is read from
 * the android:hint attribute in the layout. The remaining methods pass text access, text watchers
 * and editor-action listeners straight to the inner EditText. Callers can therefore react to the
 * keyboard's search key without reaching into the child.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvolor.shijincollege.R;

/**
 * Rounded search bar: a search icon and a one-line search field whose hint is android:hint.
 */
public class SimpleSearchView extends LinearLayout {
    private final EditText edt_search;

    public SimpleSearchView(Context context) {
        this(context, null);
    }

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding((int) (12 * density), 0, (int) (12 * density), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F2F2F2"));
        bg.setCornerRadius(18 * density);
        setBackground(bg);

        ImageView img_search = new ImageView(context);
        img_search.setImageResource(R.drawable.ic_main_search);
        addView(img_search, new LayoutParams((int) (16 * density), (int) (16 * density)));

        // Only android:hint is requested, so index 0 is that attribute. The TypedArray is recycled
        // right after the read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = a.getText(0);
        a.recycle();
        edt_search = new EditText(context);
        edt_search.setBackground(null);
        edt_search.setHint(hint);
        // A single line makes the Enter key act as the IME action instead of inserting a newline.
        edt_search.setSingleLine(true);
        // The keyboard shows a search key; its press reaches the listener passed to
        // setOnEditorActionListener.
        edt_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edt_search.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        edt_search.setTextColor(Color.parseColor("#333333"));
        edt_search.setHintTextColor(Color.parseColor("#A9A9A9"));
        // Width 0 with weight 1 lets the field take all the width left after the icon, the 6dp gap
        // and the 12dp side paddings.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        lp.leftMargin = (int) (6 * density);
        addView(edt_search, lp);
    }

    public EditText getEdt_search() {
        return edt_search;
    }

    public String getText() {
        return edt_search.getText().toString();
    }

    public void setText(String text) {
        edt_search.setText(text);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        edt_search.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        edt_search.setOnEditorActionListener(listener);
    }
}
