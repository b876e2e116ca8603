/*
 * Collects a six-digit numeric code through one EditText laid over six TextView boxes. The
 * EditText is added after the row of boxes, so it sits on top and takes the taps and keyboard
 * input, while its own text is invisible. Every text change runs showCode, which copies one
 * character into each box and rebuilds each border. It then notifies the listener: onInput on each
 * change, and onSuccess whenever the text is six characters long. Callers read the code with
 * getPhoneCode and clear it with showEmptyCode, which goes through the same watcher.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-box SMS code input. A transparent EditText over the boxes takes the digits; each box shows
 * one digit and the next empty box is highlighted.
 */
public class PhoneCodeView extends FrameLayout {
    private static final int CODE_LENGTH = 6;

    private final EditText edt_code;
    private final TextView[] tvCodes = new TextView[CODE_LENGTH];
    private OnInputListener onInputListener;

    public PhoneCodeView(Context context) {
        this(context, null);
    }

    public PhoneCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout group = new LinearLayout(context);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // Width 0 with weight 1 splits the row equally among the six boxes, each 48dp tall
            // with 4dp on each side.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            group.addView(tv, lp);
            tvCodes[i] = tv;
        }
        addView(group, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        edt_code = new EditText(context);
        edt_code.setBackground(null);
        // Transparent text and a hidden cursor leave the boxes as the only visible copy of what
        // was typed.
        edt_code.setTextColor(Color.TRANSPARENT);
        edt_code.setCursorVisible(false);
        edt_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text at six characters or fewer, so six is the most showCode
        // ever has to spread over the boxes.
        edt_code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        edt_code.setLongClickable(false);
        edt_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode();
                // With no listener set, the boxes still update but neither callback runs.
                if (onInputListener != null) {
                    onInputListener.onInput();
                    // onSuccess fires on any change that leaves six characters, not only on typing
                    // the last digit, for example if the text is set to a six-digit string again.
                    if (s.length() == CODE_LENGTH) {
                        onInputListener.onSuccess(s.toString());
                    }
                }
            }
        });
        addView(edt_code, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The first call gives every box a border before any input; with an empty code, box 0 gets
        // the highlight.
        showCode();
    }

    private void showCode() {
        String code = edt_code.getText().toString();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < CODE_LENGTH; i++) {
            tvCodes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable box = new GradientDrawable();
            box.setCornerRadius(4 * density);
            // The highlighted box is the one whose index equals the code length, the next empty
            // one: with "12" typed, box 2 is blue. With all six filled, no index equals 6, so no
            // box is highlighted.
            box.setStroke((int) density, Color.parseColor(i == code.length() ? "#39A6FF" : "#DDDDDD"));
            tvCodes[i].setBackground(box);
        }
    }

    public String getPhoneCode() {
        return edt_code.getText().toString();
    }

    /**
     * Clears the code, e.g. before a new one is sent.
     */
    public void showEmptyCode() {
        // Setting empty text runs afterTextChanged, so the boxes clear and the listener gets
        // onInput.
        edt_code.setText("");
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        /**
         * All six digits are in.
         */
        void onSuccess(String code);

        /**
         * The code changed.
         */
        void onInput();
    }
}
