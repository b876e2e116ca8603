/*
 * Hosts the login screen and swaps a password fragment or a code fragment into fragmentView. init
 * drops cached user data and opens the password fragment filled from the phone and password saved
 * in UserPreferences. While the serverDialog preference is true it shows a ServerTextDialog, and
 * the dialog's button loads online config and runs init2. Otherwise init does both at once and
 * finishes every other open activity. init2 uses intent extras to choose a password changed or
 * token error dialog. goMain marks the login complete and replaces this screen with MainActivity,
 * and leaving the app takes two back presses within 2 seconds.
 */
package com.obvolor.shijincollege.ui.user.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.preference.AppPreferences;
import com.obvolor.base.preference.UserPreferences;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.databinding.ActivityLoginBinding;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.user.login.code.LoginCodeFragment;
import com.obvolor.shijincollege.ui.user.login.pass.LoginPassFragment;
import com.obvolor.shijincollege.utils.OnlineConfigUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.dialog.ServerTextDialog;

public class LoginActivity extends BaseAppFragmentActivity<ActivityLoginBinding, LoginViewModel> {

    public Fragment mPassFragment, mCodeFragment;
    private boolean mIsExit;
    public ServerTextDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);

        // Clears user info and login data so nothing from the previous session stays in UserUtil
        // while this screen is up.
        UserUtil.getInstance().setUserInfoBean(null, false);
        UserUtil.getInstance().setLoginData(null, false);

        loginPass(UserPreferences.getInstance().getString("userPhone", ""), UserPreferences.getInstance().getString("userPassword", ""), false);
        if (AppPreferences.getInstance().getBoolean("serverDialog", true)) {
            // Reads showNotification on the fragment created just above; when it is true no dialog
            // is shown here, so init runs neither getInitData nor init2.
            if (!((LoginPassFragment) mPassFragment).showNotification) {
                dialog = new ServerTextDialog(this);
                dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        getInitData();
                        init2();
                        // The preference becomes false only when the dialog button is clicked, so
                        // until then the dialog comes back on every launch.
                        AppPreferences.getInstance().setBoolean("serverDialog", false);
                    }
                });
                dialog.show();
            }
        } else {
            getInitData();
            init2();
            // 关闭除登录页以外的所有页面
            for (Activity activity : AppUtil.getActivities()) {
                if (!(activity instanceof LoginActivity)) {
                    activity.finish();
                }
            }
        }
    }

    public void reshowServerDialog() {
        // Once the dialog has been accepted, the preference is false and this does nothing.
        if (!AppPreferences.getInstance().getBoolean("serverDialog", true)) {
            return;
        }
        dialog = new ServerTextDialog(this);
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getInitData();
                init2();
                AppPreferences.getInstance().setBoolean("serverDialog", false);
            }
        });
        dialog.show();
    }

    public void hideServerDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getInitData() {
        OnlineConfigUtil.getInstance().initData(true);
    }

    private void init2() {
        // isEditPassword is checked first, so at most one of the two dialogs appears.
        if (getIntent().getBooleanExtra("isEditPassword", false)) {
            showEditPasswordDialog();
            return;
        }

        if (getIntent().getBooleanExtra("tokenError", false)) {
            showTokenErrorDialog();
            return;
        }

    }

    private void showTokenErrorDialog() {
        // The token error dialog is built and shown 500 ms later on the main handler.
        GlobalUtil.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final CustomDialog customDialog = new CustomDialog(LoginActivity.this);
                customDialog.setTitle(R.string.login_token_error);
                customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
                customDialog.setButtonMode(CustomDialog.ButtonMode.single);
                customDialog.setSingleText(R.string.custom_dialog_btn_commit);
                customDialog.setSingleClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
            }
        }, 500);
    }

    private void showEditPasswordDialog() {
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.login_edit_password);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    public void loginCode(String phone, boolean needVerify) {
        mCodeFragment = LoginCodeFragment.newInstance(phone, needVerify);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentView, mCodeFragment);
        transaction.commit();
    }

    public void loginPass(String phone, String pass, boolean needVerify) {
        mPassFragment = LoginPassFragment.newInstance(phone, pass, needVerify);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentView, mPassFragment);
        transaction.commit();
    }

    public void goMain() {
        UserUtil.getInstance().loginComplete();

        // Posting runs the start of MainActivity and the finish of this screen in a later main
        // thread message, after loginComplete has returned.
        GlobalUtil.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    //点击两次退出app
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2000 ms of the first removes all activities and ends the
            // process.
            if (mIsExit) {
                AppUtil.removeAllActivity();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                ToastUtil.showToast(R.string.main_exit_tip, 1);
                mIsExit = true;
                // Resets the flag after 2000 ms, so a later press only shows the tip again.
                GlobalUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }
            // The back key is always consumed here, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
