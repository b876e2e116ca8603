/*
 * Phone dialog with a cancel button and a phone row. Both only dismiss the dialog; no call is
 * placed and no callback is wired here.
 */
package com.obvolor.shijincollege.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obvolor.shijincollege.R;

/**
 * 调用电话功能弹框
 */
public class ServerChatPhoneDialog extends Dialog {

    private Button btnCancel;
    private LinearLayout layoutPhone;

    public ServerChatPhoneDialog(Activity context) {
        super(context, R.style.dialog_camera_style);
        init(context);
    }

    private void init(Activity context) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_server_chat_phone, null);
        btnCancel = (Button) root.findViewById(R.id.btn_cancel);
        layoutPhone = (LinearLayout) root.findViewById(R.id.layout_phone);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The phone row has the same handler as the cancel button, so tapping it just closes the
        // dialog.
        layoutPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The window is full width and sized to its content, with the camera animation and y set
        // to the display height. Tapping outside closes it.
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_camera_animation); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // 获取屏幕的长宽
        lp.x = 0;
        lp.y = context.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
    }
}
