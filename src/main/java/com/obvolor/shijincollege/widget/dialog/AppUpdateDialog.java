/*
 * Full-screen app update prompt inflated from a layout, with title and content text supplied by
 * callers. The update button only forwards the click to the listener from setOnClickListener. The
 * close button either dismisses the dialog or, when setbForce(true) was called, ends the whole
 * app.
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
import android.widget.TextView;

import com.obvolor.base.utils.AppUtil;
import com.obvolor.shijincollege.R;

/**
 * 更新App弹窗
 */

public class AppUpdateDialog extends Dialog {

    public TextView tv_update_content;
    public TextView tv_dialog_title;
    public Button btnUpdate, btn_dialog_close;
    /**
     * Read when close is tapped, so setbForce can be called at any time before that.
     */
    public boolean bForce;
    public View.OnClickListener onClickListener;

    public AppUpdateDialog(Activity context) {
        super(context, R.style.dialog_black_style);
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View l = inflater.inflate(R.layout.dialog_app_update, null);

        tv_update_content = (TextView) l.findViewById(R.id.tv_update_content);
        tv_dialog_title = (TextView) l.findViewById(R.id.tv_dialog_title);

        btnUpdate = (Button) l.findViewById(R.id.btn_update);
        btn_dialog_close = (Button) l.findViewById(R.id.btn_dialog_close);
        btn_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forced mode: all activities are removed through AppUtil first, then this process
                // is killed, with System.exit as the last step.
                if (bForce) {
                    AppUtil.removeAllActivity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } else {
                    dismiss();
                }
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after this, so dismissing it is left to the listener.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });
        setContentView(l, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The window is stretched to match the parent in both directions with zero offsets, and
        // onWindowAttributesChanged applies the change.
        final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.onWindowAttributesChanged(attributes);
        this.setCanceledOnTouchOutside(true);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it, so only a String
     * argument reaches the layout's title view; other CharSequence values still go to the window
     * title.
     */
    public void setTitle(String title) {
        tv_dialog_title.setText(title);
    }

    public void setContent(String content) {
        tv_update_content.setText(content);
    }

    public void setbForce(boolean bForce) {
        this.bForce = bForce;
    }
}
