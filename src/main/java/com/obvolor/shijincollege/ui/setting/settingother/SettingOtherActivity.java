/*
 * Settings screen with a "receive_notification" switch and a logout row. On start it loads the
 * stored notification value into the switch, and every later toggle is written and saved at once.
 * Tapping logout opens a centered confirmation dialog. Its confirm button hands this activity to
 * `SettingOtherViewModel.clickLogoutUser`, which ends the session and opens the login screen.
 */
package com.obvolor.shijincollege.ui.setting.settingother;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.ActivitySettingOtherBinding;
import com.obvolor.shijincollege.net.bean.UserSettingBean;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

public class SettingOtherActivity extends BaseActivity<ActivitySettingOtherBinding, SettingOtherViewModel>
        implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        addSwitchListener();
        initView();
    }

    private void initView() {
        UserSettingBean userSettingBean = UserUtil.getInstance().getUserSetting("receive_notification");
        // A missing notification setting is created as "true", so notifications start enabled.
        if (userSettingBean == null) {
            UserUtil.getInstance().setUserSetting("receive_notification", "true");
            dataBinding.switchNotification.setChecked(true);
        } else {
            // Any stored value other than exactly "true" leaves the switch off.
            dataBinding.switchNotification.setChecked(userSettingBean.getMeta_value().equals("true"));
        }
    }

    private void addSwitchListener() {
        dataBinding.switchNotification.setOnCheckedChangeListener(this);
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onMyClick(int id, View view) {
        // The back row closes the screen; the logout row only asks for confirmation, and nothing
        // is cleared until the dialog's confirm button is pressed.
        if (id == R.id.group_back) finish();
        else if (id == R.id.group_logout) logout();
    }

    private void logout() {

        // The anonymous listener captures this local dialog so it can dismiss it itself before
        // logout starts.
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.setting_dialog_logout_user);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                customDialog.dismiss();
                // The activity is passed because the view model uses it to show the loading
                // indicator and to start `LoginActivity`.
                viewModel.clickLogoutUser(SettingOtherActivity.this);
            }
        });
        customDialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The check on the switch id keeps other compound buttons that might share this listener
        // from changing the setting.
        if (compoundButton.getId() == R.id.switch_notification) {
            UserUtil.getInstance().setUserSetting("receive_notification", isChecked ? "true" : "false");
            UserUtil.getInstance().saveUserSetting();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_other;
    }
}
