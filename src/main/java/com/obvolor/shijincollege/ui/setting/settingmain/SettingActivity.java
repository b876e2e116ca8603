/*
 * Runs the main settings screen: it routes taps to sub-screens, clears a cache folder, confirms
 * logout, and opens a menu list after a burst of taps on the title. The cache size comes from the
 * SaitsuCollege folder under the app cache directory. Clearing that folder runs on a pooled thread
 * before the label is refreshed through GlobalUtil's handler. Logout is confirmed in a dialog and
 * then handed to SettingViewModel.clickLogout. The title taps are tracked in click and
 * lastClickTime, which runnable resets.
 */
package com.obvolor.shijincollege.ui.setting.settingmain;

import android.content.Intent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivitySettingBinding;
import com.obvolor.shijincollege.ui.setting.about.AboutActivity;
import com.obvolor.shijincollege.ui.setting.feedback.FeedbackActivity;
import com.obvolor.shijincollege.ui.setting.menuList.MenuListActivity;
import com.obvolor.shijincollege.ui.setting.permission.PermissionActivity;
import com.obvolor.shijincollege.ui.setting.servertext.ServerTextActivity;
import com.obvolor.shijincollege.ui.setting.settingnetwork.SettingNetworkActivity;
import com.obvolor.shijincollege.ui.setting.settingother.SettingOtherActivity;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

public class SettingActivity extends BaseAppActivity<ActivitySettingBinding, SettingViewModel> {
    /**
     * Counts title taps that came less than 1000 after the one before; runnable resets it to 0.
     */
    public int click = 0;
    /**
     * Time reading of the last title tap, taken from CommonUtils.getServiceTime(); 0 means no
     * burst is in progress.
     */
    public long lastClickTime = 0;

    @Override
    public void init() {
        ImmersionBar
                .with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();

        dataBinding.setOnClickListener(this);

        dataBinding.tvAbout.setText(ResUtil.getString(R.string.setting_menu_about) + ResUtil.getString(R.string.app_name));
        // The size is measured here and again only after a clear, so the label can lag other
        // changes to the folder.
        dataBinding.tvCacheSize.setText(AppUtil.getCacheDirSize(this, GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege"));
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.group_cache) {
            showCacheDialog();
        } else if (id == R.id.group_permission) {
            startActivity(new Intent(this, PermissionActivity.class));
        } else if (id == R.id.group_network) {
            startActivity(new Intent(this, SettingNetworkActivity.class));
        } else if (id == R.id.group_report) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (id == R.id.group_other) {
            startActivity(new Intent(this, SettingOtherActivity.class));
        } else if (id == R.id.group_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.group_logout) {
            logout();
        } else if (id == R.id.tv_title) {
            // rapid repeated taps on the title open the menu list
            long currentTime = CommonUtils.getServiceTime();
            // The first tap of a burst only records the time, because lastClickTime is 0. Trace:
            // five taps, each less than 1000 after the last, set click to 1, 2, 3 and 4 on taps
            // two to five. The fifth tap opens MenuListActivity, and every further quick tap opens
            // it again.
            if (currentTime - lastClickTime < 1000) {
                click++;
                if (click > 3) {
                    startActivity(new Intent(this, MenuListActivity.class));
                }
            }
            lastClickTime = currentTime;
            // Removing before posting keeps a single pending reset, so the counters clear 1000 ms
            // after the last tap rather than the first.
            GlobalUtil.getHandler().removeCallbacks(runnable);
            GlobalUtil.getHandler().postDelayed(runnable, 1000);
        }else if (id == R.id.group_policy) {
            Intent intent=new Intent(this,ServerTextActivity.class);
            // The values 2, 3 and 4 pick ServerTextActivity's title and agreement id; this screen
            // never sends 1.
            intent.putExtra("isService",2);
            startActivity(intent);
        }
        else if (id == R.id.group_sdk	) {
            Intent intent=new Intent(this,ServerTextActivity.class);
            intent.putExtra("isService",3);
            startActivity(intent);
        }
        else if (id == R.id.group_personal) {
            Intent intent=new Intent(this,ServerTextActivity.class);
            intent.putExtra("isService",4);
            startActivity(intent);
        }
    }

    // resets the title tap counter once taps stop
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            lastClickTime = 0;
            click = 0;
        }
    };


    /**
     * Nothing is deleted until the confirm button is pressed, since the clearing happens only
     * inside the confirm callback.
     */
    private void showCacheDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.setting_dialog_cache);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick((dialogInterface, which) -> {
            customDialog.dismiss();
            // The loading indicator stays up until the posted runnable dismisses it after the
            // clear finishes.
            Loading.show(this, R.string.setting_loading_clear_cache);
            ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // Deletion runs on a thread from the shared fixed pool, so the label update is
                    // posted back through the handler instead of being done here.
                    AppUtil.clearCache(SettingActivity.this, GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege");
                    GlobalUtil.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Measures the same folder again so the label shows what remains after
                            // clearing.
                            dataBinding.tvCacheSize.setText(AppUtil.getCacheDirSize(SettingActivity.this, GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege"));
                            Loading.dismiss();
                            ToastUtil.showToast(R.string.setting_loading_clear_cache_success, 1);
                        }
                    });
                }
            });
        });
        customDialog.show();
    }

    /**
     * Asks for confirmation only. The server call, session clearing and return to login all happen
     * in SettingViewModel.clickLogout.
     */
    private void logout() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.setting_dialog_logout);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick((dialogInterface, which) -> {
            customDialog.dismiss();
            viewModel.clickLogout(this);
        });
        customDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initObserver() {

    }
}
