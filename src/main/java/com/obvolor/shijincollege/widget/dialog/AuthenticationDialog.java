/*
 * Bottom sheet prompting real-name verification, whose texts depend on the verification status
 * stored in UserUtil. init inflates the layout and wires its three buttons. It then lets
 * checkWorkAuthentication rewrite the texts for that status, attaches the view, and sizes the
 * window full width at content height. The status is read only once, during construction, so a
 * dialog kept around shows the texts for the status at that time.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class AuthenticationDialog extends Dialog {

    private ImageView img_dialog_authentication;
    private TextView tv_dialog_authentication_content;
    private Button btn_dialog_authentication;
    private ImageView btn_dialog_close;
    private Button btn_dialog_exit;

    /**
     * Set by setOnClickListener and called only from the primary button, just before the dialog
     * dismisses itself.
     */
    private View.OnClickListener onClickListener;

    public AuthenticationDialog(Activity context) {
        super(context, R.style.dialog_bottom_select_style);
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View l = inflater.inflate(R.layout.dialog_authentication, null);

        img_dialog_authentication = (ImageView) l.findViewById(R.id.img_dialog_authentication);
        tv_dialog_authentication_content = (TextView) l.findViewById(R.id
                .tv_dialog_authentication_content);

        btn_dialog_authentication = (Button) l.findViewById(R.id.btn_dialog_authentication);
        btn_dialog_exit = (Button) l.findViewById(R.id.btn_dialog_exit);
        btn_dialog_close = (ImageView) l.findViewById(R.id.btn_dialog_close);
        // The close icon and the exit button both just dismiss, without calling the listener.
        btn_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthenticationDialog.this.dismiss();
            }
        });

        btn_dialog_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthenticationDialog.this.dismiss();
            }
        });

        btn_dialog_authentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs while the dialog is still showing; the dismiss comes after it.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                AuthenticationDialog.this.dismiss();
            }
        });
        // Writes into views found above, so it must follow the findViewById calls; the views
        // already exist in the inflated tree even before setContentView.
        checkWorkAuthentication();
        setContentView(l, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));  //设置layout布局
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialog_camera_animation);  //设置来源底部
        // Attributes are changed on the live LayoutParams object and then applied through
        // onWindowAttributesChanged.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = context.getWindowManager().getDefaultDisplay().getHeight(); //设置y坐标
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;  //设置横向全屏
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;  //设置纵向自适应
        this.onWindowAttributesChanged(attributes);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * 检查实名认证状态：0 未通过，1 已通过，2 审核中
     */
    private boolean checkWorkAuthentication() {
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance()
                .getAuthenticationStatusBean();
        // With no stored status, the layout's default texts stay as they are and false is
        // returned.
        if (authenticationStatusBean == null) return false;
        switch (authenticationStatusBean.getIs_realname()) {
            case 0:
                // Status 0 with no name submitted yet shows the first-time prompt. Otherwise the
                // submission was rejected, so the text becomes the tip string, a newline, a reason
                // label and getRealname_reason(), and the primary button offers to submit again.
                if (authenticationStatusBean.isRealNameEmpty()) {
                    tv_dialog_authentication_content.setText(R.string
                            .main_pop_authentication_sfz_content);
                    btn_dialog_authentication.setText(R.string.main_pop_authentication_commit);
                    btn_dialog_exit.setText(R.string.main_pop_authentication_commit_exit);
                } else {
                    tv_dialog_authentication_content.setText(ResUtil.getString(R.string
                            .authentication_tip7) + "\n未通过原因: " + authenticationStatusBean
                            .getRealname_reason());
                    btn_dialog_authentication.setText(R.string
                            .main_pop_authentication_commit_again);
                    btn_dialog_exit.setText(R.string.main_pop_authentication_commit_exit);
                }
                break;
            // Under review: the submit button is hidden and the exit button takes the confirm
            // label, so closing is the only action left.
            case 2:
                tv_dialog_authentication_content.setText(R.string.authentication_tip5);
                btn_dialog_authentication.setVisibility(View.GONE);
                btn_dialog_exit.setText(R.string.custom_dialog_btn_commit);
                break;
            // Verified: true is returned and no text changes. Any status other than 0, 1 or 2
            // falls to default and keeps the layout texts.
            case 1:
                return true;
            default:
                break;
        }
        return false;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
