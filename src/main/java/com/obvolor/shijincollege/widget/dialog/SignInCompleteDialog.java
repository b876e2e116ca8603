/*
 * Shows a full-screen sign-in result filled from the SignInBean passed to the constructor. The
 * streak number is formatted into a string resource, and the points are shown with a plus sign in
 * front. The close button or a touch outside dismisses it.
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
import android.widget.TextView;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.SignInBean;

public class SignInCompleteDialog extends Dialog {

    public Button btn_dialog_close;

    public TextView tv_dialog_day;

    public TextView tv_dialog_point;

    public View.OnClickListener onClickListener;

    public SignInBean signInBean;

    public SignInCompleteDialog(Activity activity, SignInBean signInBean) {
        super(activity, R.style.dialog_black_style);
        // Assigned before init runs, because init reads the bean right away to fill both text
        // views.
        this.signInBean = signInBean;
        init(activity);
    }

    private void init(Activity activity) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_sign_in_complete, null);

        btn_dialog_close = view.findViewById(R.id.btn_dialog_close);
        btn_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_dialog_day = view.findViewById(R.id.tv_dialog_day);
        tv_dialog_point = view.findViewById(R.id.tv_dialog_point);

        // The series number goes into the resource template through String.format. The template's
        // placeholder has to match the type getSeries_num returns, or format throws.
        tv_dialog_day.setText(String.format(ResUtil.getString(R.string.sign_in_complete_content), signInBean.getSeries_num()));
        // A points value of 5, for example, is shown as +5.
        tv_dialog_point.setText("+" + signInBean.getPoints());

        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //获取dialog的窗体
        Window dialogWindow = getWindow();
        // The attributes are edited in place to origin 0,0 with MATCH_PARENT on both axes, which
        // makes the window cover the screen. onWindowAttributesChanged then applies them.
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
