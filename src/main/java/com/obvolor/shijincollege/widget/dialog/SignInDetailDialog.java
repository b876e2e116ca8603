/*
 * Shows a full-screen dialog built from a fixed layout whose only wired control is a close button.
 * Tapping close or touching outside dismisses it, and it takes no data.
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

import com.obvolor.shijincollege.R;

public class SignInDetailDialog extends Dialog {

    public Button btn_dialog_close;

    public View.OnClickListener onClickListener;

    public SignInDetailDialog(Activity activity) {
        super(activity, R.style.dialog_black_style);
        init(activity);
    }

    private void init(Activity activity) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_sign_in_detail, null);

        // Only the close button is looked up. Every other view keeps what the inflated layout
        // defines.
        btn_dialog_close = view.findViewById(R.id.btn_dialog_close);
        btn_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //获取dialog的窗体
        Window dialogWindow = getWindow();
        // The window attributes are edited in place to start at origin 0,0 and fill the screen on
        // both axes. They are then applied through onWindowAttributesChanged.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(layoutParams);

        // A touch outside the content cancels the dialog, and cancelling also dismisses it.
        setCanceledOnTouchOutside(true);
    }


    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
