/*
 * Shows a full-screen sign-in prompt with a sign-in button and a close button. Tapping sign-in
 * passes the clicked view to the listener from setOnClickListener, if one is set, and then
 * dismisses. Close and a touch outside only dismiss.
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

public class SignInDialog extends Dialog {

    public Button btn_dialog_close;

    public Button btn_sign_in;

    /**
     * Optional. When it is null, the sign-in button only dismisses the dialog. It is read when the
     * click happens, so it can be set or replaced after construction.
     */
    public View.OnClickListener onClickListener;

    public SignInDialog(Activity activity) {
        super(activity, R.style.dialog_black_style);
        init(activity);
    }

    private void init(Activity activity) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_sign_in, null);

        btn_sign_in = view.findViewById(R.id.btn_sign_in);

        btn_dialog_close = view.findViewById(R.id.btn_dialog_close);
        btn_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, and the dialog dismisses whether or not a
                // listener is set.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                dismiss();
            }
        });

        // MATCH_PARENT on both axes here, together with the matching window attributes below,
        // makes the content fill the screen.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //获取dialog的窗体
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(layoutParams);

        setCanceledOnTouchOutside(true);
    }


    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
