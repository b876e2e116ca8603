/*
 * Full-screen dialog that builds its own view in onCreate. A white ScrollView holds one large,
 * centered, selectable TextView with the given text. A tap on either the text or the scroll view
 * closes the dialog.
 */
package com.obvolor.shijincollege.widget.selecttext;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Full-screen view of a chat message's text, large and freely selectable; a tap closes it.
 */
public class ChatSelectTextDialog extends Dialog {
    private final String text;

    public ChatSelectTextDialog(Context context, String text) {
        // The no-title fullscreen theme makes the dialog cover the whole screen instead of
        // floating as a window.
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        ScrollView scrollView = new ScrollView(getContext());
        // Fill-viewport stretches the text view to at least the screen height. Short text is then
        // centered vertically instead of sitting at the top, while long text still scrolls.
        scrollView.setFillViewport(true);
        scrollView.setBackgroundColor(Color.WHITE);
        TextView tv_text = new TextView(getContext());
        tv_text.setText(text);
        tv_text.setTextColor(Color.parseColor("#333333"));
        tv_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        tv_text.setGravity(Gravity.CENTER);
        tv_text.setTextIsSelectable(true);
        tv_text.setPadding((int) (24 * density), (int) (24 * density), (int) (24 * density), (int) (24 * density));
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Takes FrameLayout params because ScrollView is a FrameLayout. The width follows the
        // screen and the height follows the text.
        scrollView.addView(tv_text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(scrollView);
    }
}
