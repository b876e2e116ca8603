/*
 * Checks the server for a newer app build and drives the update flow from one lazily created
 * instance. checkAppUpdate fetches version data, caches it in appVersionBean and opens either an
 * optional dialog or a non-cancelable forced one. Both dialogs first call checkFile to see whether
 * a matching sjxy.apk already sits in the cache download folder. Otherwise deleteApkFile clears
 * the old files and a download to sjxy.temp is started through DownloadUtil. The forced path shows
 * a progress dialog whose views are stored in fields that onUpdateListener reads, and these are
 * set before the download starts.
 */
package com.obvolor.shijincollege.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.AppVersionBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.setting.update.UpdateActivity;
import com.obvolor.shijincollege.widget.dialog.AppUpdateDialog;
import com.obvolor.shijincollege.widget.dialog.ForceUpdateDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class AppVersionUtil {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AppVersionUtil instance;
    /**
     * Set to "sjxy.temp" each time a download is started; it is the name passed to
     * DownloadUtil.startTask.
     */
    private String fileName = "";
    public static boolean bUpdate;
    /**
     * Last version data returned by checkAppUpdate; null until a response arrives.
     */
    private AppVersionBean appVersionBean;
    /**
     * progressBar and tvProgress hold the forced-update dialog's views so onUpdateListener can
     * reach them; both are null until showUpgradeProcessDialog runs.
     */
    private ProgressBar progressBar;
    private TextView tvProgress;
    /**
     * Changed only through setProgress; nothing in this class writes it otherwise.
     */
    private int progress;

    private AppVersionUtil() {
    }

    public static AppVersionUtil getInstance() {
        if (instance == null) {
            synchronized (AppVersionUtil.class) {
                if (instance == null) {
                    instance = new AppVersionUtil();
                }
            }
        }
        return instance;
    }

    public AppVersionBean getAppVersionBean() {
        return appVersionBean;
    }

    /**
     * The activity is used only for the loading indicator and may be null; the dialogs later use
     * AppUtil.getCurrentActivity() instead. The listener hears onFail(null) only when no newer
     * build exists.
     */
    public void checkAppUpdate(Activity activity, CommonListener commonListener) {

        if (activity != null) {
            Loading.show(activity, R.string.loading_get_info);
        }
        String vname = AppUtil.getAppVersionName(GlobalUtil.getApplication());
        ObvoLorService.getObvoLorService()
                .appVersion(1, vname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<AppVersionBean>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean<AppVersionBean> bean) {
                        Loading.dismiss();
                        appVersionBean = bean.getData();
                        // Example: installed version code 12 against a server version_code of 13
                        // opens a dialog. With is_upgrade "1" it is the forced dialog; with any
                        // other value it is the optional one. An equal or higher installed code
                        // takes the else branch.
                        if (AppUtil.getAppVersionCode(GlobalUtil.getApplication()) < bean.getData().getVersion_code()) {
                            if (bean.getData().getIs_upgrade().equals("1")) {
                                showUpgradeUpdateDialog(bean.getData());
                            } else {
                                showUpdateDialog(bean.getData());
                            }
                        } else {
                            if (commonListener != null) {
                                commonListener.onFail(null);
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // BaseAppObserver's error handling runs only when a listener was given;
                        // the loading indicator is dismissed either way.
                        if (commonListener != null) {
                            super.onError(e);
                        }
                        Loading.dismiss();
                    }

                });
    }

    /**
     * Whichever branch runs, UpdateActivity is opened and the dialog dismissed. A valid cached apk
     * skips the download and the notification.
     */
    public void showUpdateDialog(AppVersionBean appVersionBean) {
        Activity activity = AppUtil.getCurrentActivity();
        if (activity == null) {
            return;
        }
        AppUpdateDialog appUpdateDialog = new AppUpdateDialog(activity);
        appUpdateDialog.setContent(appVersionBean.getFormatContent());
        appUpdateDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //更新

                if (checkFile(appVersionBean)) {
                    //直接跳安装界面
                    Intent intent0 = new Intent(activity, UpdateActivity.class);
                    activity.startActivity(intent0);

                } else {

                    //清除旧更新包的内容
                    AppVersionUtil.getInstance().deleteApkFile();

                    // The earlier sjxy.temp and sjxy.apk are removed just above, before the new
                    // task writes sjxy.temp under the "UPDATE" tag.
                    String url = appVersionBean.getDownload_url();
                    fileName = "sjxy.temp";
                    DownloadUtil.startTask(url, fileName, "UPDATE");
                    NotificationUtil.getInstance().sendAppUpdateNotification(activity, 1);
                    Intent intent0 = new Intent(activity, UpdateActivity.class);
                    activity.startActivity(intent0);
                }
                appUpdateDialog.dismiss();
            }
        });

        appUpdateDialog.show();
    }

    public void showUpgradeUpdateDialog(AppVersionBean appVersionBean) {

        Activity activity = AppUtil.getCurrentActivity();

        if (activity == null) {
            return;
        }

        AppUpdateDialog appUpdateDialog = new AppUpdateDialog(activity);
        appUpdateDialog.setContent(appVersionBean.getFormatContent());
        appUpdateDialog.setTitle(ResUtil.getString(R.string.update_dialog_force_title));
        appUpdateDialog.setbForce(true);
        // Together with setCancelable(false), this keeps back presses and outside taps from
        // closing the forced dialog.
        appUpdateDialog.setCancelable(false);
        appUpdateDialog.setCanceledOnTouchOutside(false);
        appUpdateDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //更新

                if (checkFile(appVersionBean)) {
                    //直接跳安装界面
                    File apk = new File(GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege/download/sjxy.apk");
                    // On this branch the install is launched and this dialog is not dismissed.
                    // Without a valid apk the dialog is dismissed and the progress dialog takes
                    // over.
                    AppUtil.installApkCheck(GlobalUtil.getApplication(), apk);

                } else {
                    appUpdateDialog.dismiss();
                    showUpgradeProcessDialog(appVersionBean);
                }
            }
        });

        appUpdateDialog.show();
    }

    private void showUpgradeProcessDialog(AppVersionBean appVersionBean) {

        Activity activity = AppUtil.getCurrentActivity();

        if (activity == null) {
            return;
        }

        ForceUpdateDialog forceUpdateDialog = new ForceUpdateDialog(activity);

        // The progress views are copied into the singleton's fields before the listener is
        // registered, because onUpdateListener reads these fields rather than the dialog.
        progressBar = forceUpdateDialog.getProgressBar();
        tvProgress = forceUpdateDialog.getTvProgress();

        forceUpdateDialog.show();

        //清除旧更新包的内容
        AppVersionUtil.getInstance().deleteApkFile();

        // Registered before startTask so progress reports from the new task reach the bar.
        DownloadUtil.setOnUpdateListener(onUpdateListener);
        String url = appVersionBean.getDownload_url();
        fileName = "sjxy.temp";
        DownloadUtil.startTask(url, fileName, "UPDATE");
    }

    /**
     * Example: progress 40 sets the bar to 40 and the text to "40%" in black; from 55 upward the
     * text turns white. Nothing happens while progressBar is null, that is, before a forced
     * download has shown its dialog.
     */
    public DownloadUtil.onUpdateListener onUpdateListener = new DownloadUtil.onUpdateListener() {
        @Override
        public void onProgress(int progress) {
            if (progressBar != null) {
                progressBar.setProgress(progress);
                tvProgress.setText(progress + "%");

                if (progress < 55) {
                    tvProgress.setTextColor(ResUtil.getColor(R.color.txt_black));
                } else {
                    tvProgress.setTextColor(ResUtil.getColor(R.color.txt_ffffff));
                }
            }
        }
    };

    /**
     * Returns true only when cache/SaitsuCollege/download/sjxy.apk exists and parses as a package.
     * It must also carry this app's package name, have the server's version_code, and have a byte
     * length, written as decimal text, equal to bean.getVolume(). For example, volume "20480000"
     * matches only a file of exactly 20480000 bytes.
     */
    public boolean checkFile(AppVersionBean bean) {
        if (bean == null) {
            return false;
        }
        String path0 = GlobalUtil.getApplication().getCacheDir() +
                "/SaitsuCollege/download/sjxy.apk";
        File file = new File(path0);
        if (!file.exists()) {
            return false;
        }
        PackageInfo packageInfo =
                GlobalUtil.getApplication().getPackageManager().
                        getPackageArchiveInfo(file.getPath(),
                                PackageManager.GET_ACTIVITIES);
        if (packageInfo == null) {
            return false;
        }
        String packageName = packageInfo.packageName;
        int versionCode = packageInfo.versionCode;
        if (!TextUtils.isEmpty(packageName) && packageName.equals(GlobalUtil.getApplication().getPackageName())) {
            if (versionCode == bean.getVersion_code()) {
                long len = FileUtil.getFileSize(file.getPath());
                if (bean.getVolume().equals("" + len)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes both the partial sjxy.temp and the finished sjxy.apk from the cache download folder.
     * A missing file is skipped, and delete results are not checked.
     */
    public void deleteApkFile() {
        String path0 = GlobalUtil.getApplication().getCacheDir() +
                "/SaitsuCollege/download/sjxy.temp";
        File file = new File(path0);
        if (file.exists()) {
            file.delete();
        }
        String path1 = GlobalUtil.getApplication().getCacheDir() +
                "/SaitsuCollege/download/sjxy.apk";
        File file1 = new File(path1);
        if (file1.exists()) {
            file1.delete();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
