/*
 * Full-screen dialog with a title, a content text and an input field, whose views callers reach
 * through the getters. The close button dismisses it. The action button only forwards the click to
 * the listener from setOnClickListener, leaving reading the input and dismissing to that listener.
 */
package com.obvolor.shijincollege.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvolor.shijincollege.R;

/**
 * 自定义黑色带输入框对话框
 */
public class BlackEditTextDialog extends Dialog {
    private Button btn_dialog;
    private Button btn_dialog_close;
    private TextView tv_dialog_title;
    private TextView tv_dialog_content;
    private EditText edt_dialog;
    /**
     * Null until setOnClickListener is called; it is checked on every click, so earlier clicks are
     * ignored.
     */
    private View.OnClickListener onClickListener;

    public BlackEditTextDialog(Activity context) {
        super(context, R.style.dialog_black_style);
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View l = inflater.inflate(R.layout.dialog_black_edittext, null);
        btn_dialog = (Button) l.findViewById(R.id.btn_dialog);
        btn_dialog_close = (Button) l.findViewById(R.id.btn_dialog_close);
        tv_dialog_title = (TextView) l.findViewById(R.id.tv_dialog_title);
        tv_dialog_content = (TextView) l.findViewById(R.id.tv_dialog_content);
        edt_dialog = (EditText) l.findViewById(R.id.edt_dialog);
        btn_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlackEditTextDialog.this.dismiss();
            }
        });
        // No dismiss here: the dialog stays open unless the listener closes it.
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });
        setContentView(l, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The window is stretched to match the parent in both directions with zero offsets, then
        // applied through onWindowAttributesChanged.
        final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.onWindowAttributesChanged(attributes);
        // Touching outside is allowed to cancel the dialog.
        this.setCanceledOnTouchOutside(true);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Returns the view itself, so text set on it shows directly in this dialog.
     */
    public TextView getTv_dialog_title() {
        return tv_dialog_title;
    }

    public TextView getTv_dialog_content() {
        return tv_dialog_content;
    }

    /**
     * The listener can read getText() here to get what the user typed.
     */
    public EditText getEdt_dialog() {
        return edt_dialog;
    }
}
