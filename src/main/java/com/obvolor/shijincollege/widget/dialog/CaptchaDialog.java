/*
 * Shows a full-screen dialog with a title, a content line, a text field and two buttons. The close
 * button dismisses the dialog, and the main button is forwarded to a caller-supplied click
 * listener. Callers fill in the texts and read the entered value through the getters, because the
 * dialog itself never reads or checks the field.
 */
package com.obvolor.shijincollege.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvolor.shijincollege.R;

public class CaptchaDialog extends Dialog {

    private Button btn_dialog, btn_dialog_close;
    private TextView tv_dialog_title, tv_dialog_content;
    private EditText edt_dialog;
    /**
     * Unlike the close button, the main button never dismisses the dialog, so closing after a
     * confirm is left to this listener. When the listener is null, the main button does nothing.
     */
    private View.OnClickListener onClickListener;

    public CaptchaDialog(Activity context) {
        super(context, R.style.dialog_black_style);
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_black_edittext, null);
        btn_dialog = (Button) layout.findViewById(R.id.btn_dialog);
        btn_dialog_close = (Button) layout.findViewById(R.id.btn_dialog_close);
        tv_dialog_title = (TextView) layout.findViewById(R.id.tv_dialog_title);
        tv_dialog_content = (TextView) layout.findViewById(R.id.tv_dialog_content);
        edt_dialog = (EditText) layout.findViewById(R.id.edt_dialog);
        btn_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        // Both dimensions are MATCH_PARENT here, and the window attributes below match them, so
        // the dialog covers the whole screen at offset 0,0.
        setContentView(layout, new ViewGroup.LayoutParams(-1, -1));

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = -1;
        params.height = -1;
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public TextView getTv_dialog_title() {
        return tv_dialog_title;
    }

    public TextView getTv_dialog_content() {
        return tv_dialog_content;
    }

    /**
     * Returns the live EditText, so text read from it is whatever the user has typed at the moment
     * of the call.
     */
    public EditText getEdt_dialog() {
        return edt_dialog;
    }
}
