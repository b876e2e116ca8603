/*
 * Shows the app's version and gives entries to the service agreement text and the update check.
 * init fills both version labels from AppUtil.getAppVersionName, and onMyClick routes the back,
 * service and update rows. The update check shows the "already latest" toast only through its
 * onFail callback, and AppVersionUtil handles the rest.
 */
package com.obvolor.shijincollege.ui.setting.about;

import android.content.Intent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityAboutBinding;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.setting.servertext.ServerTextActivity;
import com.obvolor.shijincollege.utils.AppVersionUtil;

/**
 * 关于：版本、用户协议、检查更新
 */
public class AboutActivity extends BaseAppActivity<ActivityAboutBinding, AboutViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        // titleBarMarginTop pushes the title view below the status bar, and statusBarDarkFont
        // keeps the status icons readable on a light background.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        String versionName = AppUtil.getAppVersionName(this);
        // The version name fills the update_current_version format string here, and the second
        // label shows it bare.
        dataBinding.tvVersion.setText(String.format(ResUtil.getString(R.string.update_current_version), versionName));
        dataBinding.tvVersionName.setText(versionName);
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.group_service) {
            Intent intent = new Intent(this, ServerTextActivity.class);
            // The service text screen receives isService set to 1 and reads it there.
            intent.putExtra("isService", 1);
            startActivity(intent);
        } else if (id == R.id.group_update) {
            // 没有新版本时提示已是最新
            AppVersionUtil.getInstance().checkAppUpdate(this, new CommonListener() {
                @Override
                public void onFail(Object data) {
                    ToastUtil.showToast(R.string.about_update_latest, 1);
                }
            });
        }
    }
}
