/*
 * Shows a settings screen with one switch tied to the "4G_moment_video" user setting. `init`
 * registers the switch listener before `initView` loads the stored value. If the stored value
 * differs from the layout's starting checked state, that first `setChecked` also runs
 * `onCheckedChanged`, which saves the value again.
 */
package com.obvolor.shijincollege.ui.setting.settingnetwork;

import android.view.View;
import android.widget.CompoundButton;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.ActivitySettingNetworkBinding;
import com.obvolor.shijincollege.net.bean.UserSettingBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class SettingNetworkActivity extends BaseActivity<ActivitySettingNetworkBinding, SettingNetworkViewModel>
        implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        addSwitchListener();
        initView();
    }

    private void initView() {
        UserSettingBean userSettingBean = UserUtil.getInstance().getUserSetting("4G_moment_video");
        // A missing setting is created as "true" so the switch starts on.
        if (userSettingBean == null) {
            UserUtil.getInstance().setUserSetting("4G_moment_video", "true");
            dataBinding.switch4gVideo.setChecked(true);
        } else {
            // Only the exact, case-sensitive string "true" checks the switch; any other stored
            // value leaves it off.
            dataBinding.switch4gVideo.setChecked(userSettingBean.getMeta_value().equals("true"));
        }
    }

    private void addSwitchListener() {
        dataBinding.switch4gVideo.setOnCheckedChangeListener(this);
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only this switch is handled; each toggle writes "true" or "false" and then calls
        // `saveUserSetting` so the change is stored straight away.
        if (compoundButton.getId() == R.id.switch_4g_video) {
            UserUtil.getInstance().setUserSetting("4G_moment_video", isChecked ? "true" : "false");
            UserUtil.getInstance().saveUserSetting();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_network;
    }
}
