/*
 * Shows the available app version and drives its download and install from one button whose label
 * also serves as the state. init copies the version bean from AppVersionUtil into the view model,
 * fills in the details, then restores the button and progress bar from the downloader's current
 * state. While the screen is resumed it receives APP_UPDATE progress events over EventBus and
 * redraws the bar, switching to the install label at 100. Clicks compare the button text to choose
 * start, pause, resume or install; start, pause and resume all address the same "UPDATE" download
 * tag.
 */
package com.obvolor.shijincollege.ui.setting.update;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityUpdateBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.ui.setting.splash.SplashActivity;
import com.obvolor.shijincollege.utils.AppVersionUtil;
import com.obvolor.shijincollege.utils.DownloadUtil;
import com.obvolor.shijincollege.utils.NotificationUtil;

import io.reactivex.annotations.Nullable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateActivity extends BaseAppActivity<ActivityUpdateBinding, UpdateViewModel> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system rebuilt this screen from saved state, so the app
        // restarts from SplashActivity in a new task, and FLAG_ACTIVITY_CLEAR_TASK drops this
        // activity along with the old task.
        if(null != savedInstanceState){
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);

        // initView must run first because it loads viewModel.appVersionBean, which checkFile
        // receives below.
        initView();

        // A finished file shows "安装". A download between 1 and 99 percent shows "暂停" with the bar.
        // At 0, or at 100 without a file, no branch runs and the views keep their layout state.
        if(AppVersionUtil.getInstance().checkFile(viewModel.appVersionBean)){
            dataBinding.groupProgress.setVisibility(View.GONE);
            dataBinding.btnUpdate.setVisibility(View.VISIBLE);
            dataBinding.btnUpdate.setText("安装");
        }else if(AppVersionUtil.getInstance().getProgress() > 0 && AppVersionUtil.getInstance().getProgress() < 100){
            dataBinding.groupProgress.setVisibility(View.VISIBLE);
            dataBinding.btnUpdate.setVisibility(View.VISIBLE);
            dataBinding.btnUpdate.setText("暂停");

            dataBinding.progressBar.setProgress(AppVersionUtil.getInstance().getProgress());
            dataBinding.tvProgress.setText(AppVersionUtil.getInstance().getProgress() + "%");
            // The text colour flips at 55: 54 gives black, 55 and above white. onEventBusSticky
            // repeats this threshold, so change both together.
            if(AppVersionUtil.getInstance().getProgress() < 55) {
                dataBinding.tvProgress.setTextColor(ResUtil.getColor(R.color.txt_black));
            }else {
                dataBinding.tvProgress.setTextColor(ResUtil.getColor(R.color.txt_ffffff));
            }

        }
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so no events arrive while the screen
        // is hidden, and EventBus never sees a double registration on the next resume.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        viewModel.appVersionBean = AppVersionUtil.getInstance().getAppVersionBean();

        dataBinding.txtVersion.setText(String.format(ResUtil.getString(R.string.update_current_version), AppUtil.getAppVersionName(this)));
        dataBinding.txtName.setText(R.string.app_name);

        if (viewModel.appVersionBean != null) {
            // A volume that is missing or not a number leaves nVolume at 0 instead of throwing.
            double nVolume = 0;
            try {
                nVolume = Double.parseDouble(viewModel.appVersionBean.getVolume());
            }catch (Exception ignored){}
            dataBinding.txtSize.setText(FileUtil.getFormatSize(nVolume));
            // update_time is treated as seconds and scaled by 1000 to milliseconds. The long
            // literal keeps the product in long arithmetic, so 1,600,000,000 becomes
            // 1,600,000,000,000.
            dataBinding.txtDate.setText(TimeUtil.longToString(viewModel.appVersionBean.getUpdate_time() * 1000L, "yyyy-MM-dd"));
            dataBinding.tvContent.setText(viewModel.appVersionBean.getFormatContent());
        }
    }

    /**
     * The annotation has no sticky = true, so only events posted while registered arrive.
     * ThreadMode.MAIN lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusSticky(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case APP_UPDATE:
                // Below 100 the pause label stays and the bar redraws, so 42 shows "42%" in black.
                // At 100 or more the bar hides and the label becomes "安装".
                final int nProgress = (int)messageEvent.getData();
                if(nProgress < 100){
                    dataBinding.groupProgress.setVisibility(View.VISIBLE);
                    dataBinding.btnUpdate.setVisibility(View.VISIBLE);
                    dataBinding.btnUpdate.setText("暂停");
                    dataBinding.progressBar.setProgress(nProgress);
                    dataBinding.tvProgress.setText(nProgress + "%");
                    if (nProgress < 55) {
                        dataBinding.tvProgress.setTextColor(ResUtil.getColor(R.color.txt_black));
                    } else {
                        dataBinding.tvProgress.setTextColor(ResUtil.getColor(R.color.txt_ffffff));
                    }
                }else{
                    dataBinding.groupProgress.setVisibility(View.GONE);
                    dataBinding.btnUpdate.setVisibility(View.VISIBLE);
                    dataBinding.btnUpdate.setText("安装");
                }
                break;
        }
    }

    @Override
    public void onMyClick(int viewId, View v) {
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.btn_update) {
            // The four labels compared here must match exactly the labels set on this button
            // elsewhere.
            if(dataBinding.btnUpdate.getText().equals("更新")) {
                if(viewModel.appVersionBean == null){
                    return;
                }
                // A complete file is installed at once. Otherwise any leftover apk is deleted and
                // a fresh download to "sjxy.temp" starts under the "UPDATE" tag used by pause and
                // continue, along with a notification.
                if(AppVersionUtil.getInstance().checkFile(viewModel.appVersionBean)){
                    AppUtil.installApkCheck(this, new File(GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege/download/sjxy.apk"));
                }else {
                    AppVersionUtil.getInstance().deleteApkFile();
                    DownloadUtil.startTask(viewModel.appVersionBean.getDownload_url(), "sjxy.temp","UPDATE");
                    NotificationUtil.getInstance().sendAppUpdateNotification(this, 1);
                }
                dataBinding.btnUpdate.setText("暂停");
            }else if(dataBinding.btnUpdate.getText().equals("暂停")){
                DownloadUtil.pauseTask("UPDATE");
                dataBinding.btnUpdate.setText("继续");
            }else if(dataBinding.btnUpdate.getText().equals("继续")){
                DownloadUtil.continueTask("UPDATE");
                dataBinding.btnUpdate.setText("暂停");
            }else if(dataBinding.btnUpdate.getText().equals("安装")){
                AppUtil.installApkCheck(this, new File(GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege/download/sjxy.apk"));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update;
    }

}
