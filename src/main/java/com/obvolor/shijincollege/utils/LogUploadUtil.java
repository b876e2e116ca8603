/*
 * Uploads the app's local log files to the server one file at a time on a shared upload thread
 * pool, deleting each file once the server has accepted it. startUpload checks its preconditions,
 * flips isStop to false and queues a task that scans two log directories and queues one upload
 * task per eligible file, followed by a stop task. Each upload task re-checks Wi-Fi, the token and
 * isStop before sending, so clearing isStop cancels any task that has not started yet. An upload
 * is two chained calls: the multipart file upload returns a remote URL, which is then registered
 * as a device log with its time range.
 */
package com.obvolor.shijincollege.utils;

import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.LogcatHelper;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.enums.LogTypeEnum;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.UploadBean;
import com.obvolor.shijincollege.ui.live.LiveActivity;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class LogUploadUtil {

    /**
     * The single shared instance, created lazily by getInstance; volatile so a thread outside the
     * lock sees it fully built.
     */
    private static volatile LogUploadUtil instance;

    /**
     * True while no upload run is active; startUpload refuses to begin a new run unless it is
     * true, and queued file tasks abort once it becomes true again.
     */
    private boolean isStop = true;
    private long lastUploadTime = 0;

    /**
     * File whose upload is in flight, or null between uploads; written by the upload tasks and
     * read through getCurrentFile.
     */
    public File currentFile;

    /**
     * Subscription of the most recent upload chain; each new subscription replaces it, so
     * stopUpload can cancel only the latest one.
     */
    public Disposable disposable;

    /**
     * Double-checked locking: the unlocked check skips the monitor once the instance exists, and
     * the second check stops two racing threads from each creating one.
     */
    public static LogUploadUtil getInstance() {
        if (instance == null) {
            synchronized (LiveUtil.class) {
                if (instance == null) {
                    instance = new LogUploadUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once, without queuing anything, when any precondition fails; the scan itself runs
     * on the upload pool, not on the caller's thread.
     */
    public void startUpload() {
        LogUtil.d("uploadLog", "startUpload");
        if (!CommonUtil.isWifiConnected(GlobalUtil.getApplication())) {
            LogUtil.d("uploadLog", "wifi is close");
            return;
        }
        // No uploads during a meeting, which counts as a meeting bean being held by LiveUtil or
        // the live screen being in front.
        if (LiveUtil.getInstance().getMeetingBean() != null || AppUtil.getCurrentActivity() instanceof LiveActivity) {
            LogUtil.d("uploadLog", "in meeting ");
            return;
        }
        // A run is already active, so a second call is ignored instead of queuing every file
        // twice.
        if (!isStop) {
            return;
        }
        if (TextUtils.isEmpty(UserUtil.getInstance().getToken())) {
            return;
        }
        // Set before the task is queued, so a repeated call made before the scan starts is already
        // rejected.
        isStop = false;
        ThreadPoolUtil.getInstance().getUploadLogThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("uploadLog", "startUpload thread start");
                lastUploadTime = System.currentTimeMillis();
                queueAndroidLogs();
                queueZegoLogs();
                // Queued after every per-file task from both scans, so the run's own stop is
                // submitted last.
                addStop();
            }
        });
    }

    private void addStop() {
        ThreadPoolUtil.getInstance().getUploadLogThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                stopUpload();
            }
        });
    }

    /**
     * Also usable from outside to cancel a run: per-file tasks that have not started yet see
     * isStop and return without uploading.
     */
    public void stopUpload() {
        LogUtil.d("uploadLog", "stopUpload");
        isStop = true;
        // Cancels the in-flight upload chain, so neither onNext nor onError will run for it and
        // its file is kept for a later run.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Scans only the top level of the log folder and queues one upload task per file; an empty or
     * missing folder queues nothing.
     */
    private void queueAndroidLogs() {
        LogUtil.d("uploadLog", "queueAndroidLogs");
        File logFiles = new File(GlobalUtil.getApplication().getFilesDir() + "/SJCollegeLog");
        if (logFiles.exists() && logFiles.isDirectory() && logFiles.listFiles() != null && logFiles.listFiles().length > 0) {
            LogUtil.d("uploadLog", "android logFiles exists");
            File[] files = logFiles.listFiles();
            LogUtil.d("uploadLog", "android logs size: " + files.length);
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                // Subfolders are skipped, including the zegoLog folder that queueZegoLogs scans on
                // its own.
                if (file.isDirectory()) {
                    continue;
                }
                // The file LogcatHelper is still writing to is left alone, so a growing file is
                // not uploaded and then deleted.
                if (file.getName().equals(LogcatHelper.getInstance().getCurrentWriteFileName())) {
                    continue;
                }
                addThreadPool(file);
            }
        } else {
            LogUtil.d("uploadLog", "android does not has log files");
        }
    }

    /**
     * Same scan as queueAndroidLogs, but over the zegoLog subfolder and feeding addZegoThreadPool.
     */
    private void queueZegoLogs() {
        LogUtil.d("uploadLog", "queueZegoLogs");
        File logFiles = new File(GlobalUtil.getApplication().getFilesDir() + "/SJCollegeLog/zegoLog");
        if (logFiles.exists() && logFiles.isDirectory() && logFiles.listFiles() != null && logFiles.listFiles().length > 0) {
            LogUtil.d("uploadLog", "zego logFiles exists");
            File[] files = logFiles.listFiles();
            LogUtil.d("uploadLog", "zego logs size: " + files.length);
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.isDirectory()) {
                    continue;
                }
                if (file.getName().equals(LogcatHelper.getInstance().getCurrentWriteFileName())) {
                    continue;
                }
                addZegoThreadPool(file);
            }
        } else {
            LogUtil.d("uploadLog", "zego does not has log files");
        }
    }

    /**
     * Queues the upload of one logcat file; the checks inside run when the task executes, not when
     * it is queued, because Wi-Fi, login or isStop may change in between.
     */
    private void addThreadPool(File file) {
        LogUtil.d("uploadLog", "addThreadPool file: " + file.getName());
        ThreadPoolUtil.getInstance().getUploadLogThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                if (!CommonUtil.isWifiConnected(GlobalUtil.getApplication())) {
                    LogUtil.d("uploadLog", "wifi is close");
                    return;
                }
                if (TextUtils.isEmpty(UserUtil.getInstance().getToken())) {
                    return;
                }
                if (isStop) {
                    LogUtil.d("uploadLog", "addThreadPool upload stop");
                    return;
                }
                if (file == null || !file.exists()) {
                    LogUtil.d("uploadLog", "addThreadPool file is not exists");
                    return;
                }
                // Files over 15 MiB (15 * 1024 * 1024 = 15,728,640 bytes) are skipped and stay on
                // disk; they are queued again on every run.
                if (file.length() > 15 * 1024 * 1024) {
                    LogUtil.d("uploadLog", "file is so big");
                    return;
                }
                // Empty files are skipped as well and are never deleted here.
                if (file.length() <= 0) {
                    LogUtil.d("uploadLog", "file size is 0");
                    return;
                }
                currentFile = file;
                LogUtil.d("uploadLog", "addThreadPool start upload " + file.getName());
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // The request body streams the file when it is sent, under the form field name
                // "file".
                RequestBody body = RequestBody.create(MediaType.parse("text; charset=UTF-8"), file);
                try {
                    builder.addFormDataPart("file", file.getName(), body);
                } catch (Exception e) {
                    LogUtil.d("uploadLog", "addThreadPool  " + e.getMessage());
                    return;
                }
                List<MultipartBody.Part> parts = builder.build().parts();
                // First call uploads the file (failing after 100 seconds without a result);
                // flatMap then uses the returned URL to register the log, and only that second
                // call's result reaches the observer.
                ObvoLorService.getObvoLorService()
                        .uploadLog(parts)
                        .timeout(100, TimeUnit.SECONDS)
                        .flatMap(new Function<BaseBean<UploadBean>, ObservableSource<BaseBean>>() {
                            @Override
                            public ObservableSource<BaseBean> apply(@androidx.annotation.NonNull BaseBean<UploadBean> uploadBeanBaseBean) throws Exception {
                                LogUtil.d("uploadLog", "addThreadPool upload file success: " + GsonUtil.toJson(uploadBeanBaseBean));
                                // Throws if the response has no data; inside flatMap that error
                                // goes to onError and the file is kept.
                                String remoteFileUrl = uploadBeanBaseBean.getData().getUrl();
                                String name = file.getName();

                                // the file name holds the log start time: "log-yyyy-MM-dd HH.mm.ss.txt"
                                String startTime = name.replace("log-", "").replace(".txt", "");
                                // Milliseconds to seconds by integer division, which truncates: a
                                // lastModified of 90,500 ms gives 90.
                                long endTime = file.lastModified() / 1000;
                                // The start time is parsed from the file name with the same
                                // pattern the name uses, then also converted to seconds, so both
                                // ends of the range are in the same unit.
                                long startTimeLong = TimeUtil.stringToLong(startTime, "yyyy-MM-dd HH.mm.ss") / 1000;
                                return ObvoLorService.getObvoLorService().uploadDeviceLog(name, LogTypeEnum.PHONE_ANDROID, startTimeLong, endTime, remoteFileUrl, UserUtil.getInstance().getToken());
                            }
                        })
                        .subscribe(new BaseAppObserver<BaseBean>() {
                            @Override
                            public void onSubscribe(@NotNull Disposable d) {
                                // Stored so stopUpload can dispose this chain.
                                disposable = d;
                            }

                            @Override
                            public void onNext(@NonNull BaseBean baseBean) {
                                // The local copy is deleted only after both the file upload and
                                // the registration succeeded; on any error the file stays and is
                                // retried on a later run.
                                try {
                                    file.delete();
                                } catch (Exception e) {
                                    LogUtil.d("uploadLog", "addThreadPool delete file fail : " + e.getMessage());
                                }
                                // Cleared on both success and error, so getCurrentFile returns
                                // null once this chain has finished.
                                currentFile = null;
                                LogUtil.d("uploadLog", "addThreadPool upload http success: " + GsonUtil.toJson(baseBean));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                currentFile = null;
                                LogUtil.d("uploadLog", "addThreadPool upload fail: " + e.getMessage());
                            }
                        });
                LogUtil.d("uploadLog", "addThreadPool upload thread end");
            }
        });
    }

    /**
     * Same flow as addThreadPool with the same checks and size limits, but the log is registered
     * with the Zego log type.
     */
    private void addZegoThreadPool(File file) {
        LogUtil.d("uploadLog", "addZegoThreadPool file: " + file.getName());
        ThreadPoolUtil.getInstance().getUploadLogThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                if (!CommonUtil.isWifiConnected(GlobalUtil.getApplication())) {
                    LogUtil.d("uploadLog", "wifi is close");
                    return;
                }
                if (TextUtils.isEmpty(UserUtil.getInstance().getToken())) {
                    return;
                }
                if (isStop) {
                    LogUtil.d("uploadLog", "addZegoThreadPool upload stop");
                    return;
                }
                if (file == null || !file.exists()) {
                    LogUtil.d("uploadLog", "addZegoThreadPool file is not exists");
                    return;
                }
                if (file.length() > 15 * 1024 * 1024) {
                    LogUtil.d("uploadLog", "file is so big");
                    return;
                }
                if (file.length() <= 0) {
                    LogUtil.d("uploadLog", "file size is 0");
                    return;
                }
                currentFile = file;
                LogUtil.d("uploadLog", "addZegoThreadPool start upload " + file.getName());
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                RequestBody body = RequestBody.create(MediaType.parse("text; charset=UTF-8"), file);
                try {
                    builder.addFormDataPart("file", file.getName(), body);
                } catch (Exception e) {
                    LogUtil.d("uploadLog", "addThreadPool  " + e.getMessage());
                    return;
                }
                List<MultipartBody.Part> parts = builder.build().parts();
                ObvoLorService.getObvoLorService()
                        .uploadLog(parts)
                        .timeout(100, TimeUnit.SECONDS)
                        .flatMap(new Function<BaseBean<UploadBean>, ObservableSource<BaseBean>>() {
                            @Override
                            public ObservableSource<BaseBean> apply(@androidx.annotation.NonNull BaseBean<UploadBean> uploadBeanBaseBean) throws Exception {
                                LogUtil.d("uploadLog", "addZegoThreadPool upload file success: " + GsonUtil.toJson(uploadBeanBaseBean));
                                String remoteFileUrl = uploadBeanBaseBean.getData().getUrl();
                                String name = file.getName();

                                // Zego file names are not parsed for a start time, so the
                                // last-modified time in seconds is sent as both the start and the
                                // end of the range.
                                long endTime = file.lastModified() / 1000;

                                return ObvoLorService.getObvoLorService().uploadDeviceLog(name, LogTypeEnum.PHONE_ANDROID_ZEGO, endTime, endTime, remoteFileUrl, UserUtil.getInstance().getToken());
                            }
                        })
                        .subscribe(new BaseAppObserver<BaseBean>() {
                            @Override
                            public void onSubscribe(@NotNull Disposable d) {
                                // Replaces the stored subscription, so only the newest chain can
                                // be cancelled through stopUpload.
                                disposable = d;
                            }

                            @Override
                            public void onNext(@NonNull BaseBean baseBean) {
                                try {
                                    // Deleted only after registration succeeds, as for the logcat
                                    // files.
                                    file.delete();
                                } catch (Exception e) {
                                    LogUtil.d("uploadLog", "addZegoThreadPool delete file fail : " + e.getMessage());
                                }
                                currentFile = null;
                                LogUtil.d("uploadLog", "addZegoThreadPool upload http success: " + GsonUtil.toJson(baseBean));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // The file is kept on failure, so it is queued again on the next
                                // run if it still passes the checks.
                                currentFile = null;
                                LogUtil.d("uploadLog", "addZegoThreadPool upload http fail: " + e.getMessage());
                            }
                        });
                LogUtil.d("uploadLog", "addZegoThreadPool upload thread end");
            }
        });
    }

    /**
     * True when no run is active, including before the first startUpload and after the run's stop
     * task has executed.
     */
    public boolean isStop() {
        return isStop;
    }

    /**
     * The file currently being uploaded, or null; LogUploadUtil sets it right before the request
     * is built and clears it when the chain finishes.
     */
    public File getCurrentFile() {
        return currentFile;
    }

}
