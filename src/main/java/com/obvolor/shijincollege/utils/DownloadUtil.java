/*
 * Wraps the okdownload library for the app's downloads. init() installs a singleton OkDownload
 * with a custom file strategy, lets at most 3 tasks run at once and sets three cache folders, so
 * it must run before any start method. Each start method builds a task in one of those folders,
 * tags it, enqueues it on the shared downloadListener and records it in taskMap by tag; pauseTask
 * cancels and continueTask re-enqueues that same task. The listener routes every callback by tag:
 * "UPDATE" drives the app-update progress and installs the APK when done, "EMOJI" processes emoji
 * files at 100 percent, and tags containing "PAN_" report start, throttled progress, completion
 * and pause to the onPanListener. Only completed tasks leave taskMap.
 */
package com.obvolor.shijincollege.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.file.CustomProcessFileStrategy;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.database.db.pan.PanBean;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DownloadUtil {

    public static OkDownload okDownload;
    /**
     * At most one update listener is held; a later setter call replaces it, and null means no
     * update callbacks.
     */
    private static onUpdateListener onUpdateListener;
    /**
     * At most one cloud listener is held and shared by every "PAN_" task; null silences start,
     * progress, complete and pause reports.
     */
    private static onPanListener onPanListener;

    /**
     * The three folder fields are set only in init(); they are null before it runs.
     */
    private static String filePath;
    private static String fileAudioPath;
    private static String filePanPath;

    /**
     * Keyed by tag, so starting a second task with the same tag replaces the map entry without
     * cancelling the earlier task. Paused and failed tasks stay here, so continueTask can resume
     * them.
     */
    public static HashMap<String, DownloadTask> taskMap = new HashMap<>();
    /**
     * Holds the time of the last cloud progress report, used to throttle onProgress.
     */
    private static HashMap<String, Long> lastModifyHashmap = new HashMap<>();

    public static void init() {

        OkDownload.setSingletonInstance(new OkDownload.Builder(GlobalUtil.getApplication())
                .processFileStrategy(new CustomProcessFileStrategy())
                .build());
        // Tasks enqueued beyond 3 wait in okdownload's queue until a running one ends.
        DownloadDispatcher.setMaxParallelRunningCount(3);

        filePath = GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege/download";
        fileAudioPath = GlobalUtil.getApplication().getCacheDir() + "/download/voice";
        filePanPath = GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege/cloudDownload";

    }

    public interface onUpdateListener {
        void onProgress(int percent);
    }


    public interface onPanListener{
        void onStart(int id,long totalLength);
        void onPause(int id);
        void onProgress(int id,long curLength,long totalLength);
        void onComplete(int id);
        void onWait(int id, PanBean panBean);
    }

    /**
     * Does nothing for a null or empty url. setPassIfAlreadyCompleted(false) means an existing
     * finished file is downloaded again rather than reported done at once, and progress callbacks
     * come at least 30 ms apart.
     */
    public static void startTask(String url,String fileName,String tag) {
        if(TextUtils.isEmpty(url))
            return;
        DownloadTask task = new DownloadTask.Builder(url, filePath,
                fileName)
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .build();
        task.setTag(tag);
        task.enqueue(downloadListener);

        // The task is registered only after it has been enqueued, and under its tag, which is also
        // what the listener reads back to route callbacks.
        taskMap.put(tag,task);
    }

    /**
     * For the cloud callbacks to fire, the tag must contain "PAN_"; the text left after removing
     * "PAN_" is parsed as the id, and it falls back to 0 in the pause, progress and start paths.
     */
    public static void startCloudTask(String url,String fileName,String realFilePath,String tag) {
        if(TextUtils.isEmpty(url))
            return;
        // realFilePath is appended directly to filePanPath, so it should start with a separator.
        // The folder is made here: a folder's files start at once, and okdownload fails a task whose parent folder another task made first.
        new File(filePanPath + realFilePath).mkdirs();
        DownloadTask task = new DownloadTask.Builder(url, filePanPath + realFilePath,
                fileName)
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .build();
        task.setTag(tag);
        task.enqueue(downloadListener);
        taskMap.put(tag,task);
    }

    /**
     * 下载语音文件
     */
    public static void startAudioTask(String url,String fileName,String tag) {
        if(TextUtils.isEmpty(url))
            return;
        // Voice files go under cache/download/voice, outside the SaitsuCollege folder used by the
        // other two methods.
        DownloadTask task = new DownloadTask.Builder(url, fileAudioPath,
                fileName)
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .build();
        task.setTag(tag);
        task.enqueue(downloadListener);

        taskMap.put(tag,task);

    }

    /**
     * Cancelling ends the task through taskEnd with a cause other than COMPLETED, so it stays in
     * taskMap and cloud tasks get onPause; an unknown tag is ignored.
     */
    public static void pauseTask(String tag) {
        DownloadTask downloadTask = taskMap.get(tag);
        if(downloadTask != null) {
            downloadTask.cancel();
        }

    }

    /**
     * Re-enqueues the task kept in taskMap with the shared listener. An unknown tag does nothing,
     * and any exception from enqueue is swallowed, so a failed resume gives no signal.
     */
    public static void continueTask(String tag) {
        try{
            DownloadTask downloadTask = taskMap.get(tag);
            if(downloadTask != null) {
                downloadTask.enqueue(downloadListener);
            }
        } catch (Exception e){

        }

    }

    /**
     * Scans every task in taskMap, including paused or failed ones still held there, so true means
     * a task for this url is tracked, not necessarily running. A null url never matches.
     */
    public static boolean isDownloading(String url) {
        Collection<DownloadTask> tasks = taskMap.values();
        Iterator<DownloadTask> iterator = tasks.iterator();
        while (iterator.hasNext()){
            DownloadTask downloadTask = iterator.next();
            String taskUrl = downloadTask.getUrl();
            if(taskUrl.equals(url)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Takes characters 6 to 12 of the server time in digits; example: 1700000123456 gives
     * "0123456", parsed to 123456, so the id is CHAT_AUDIO_123456. Fewer than 13 digits makes
     * substring throw.
     */
    public static String getAudioId() {
        long now = CommonUtils.getServiceTime();
        String time = String.valueOf(now);
        String audioId =  "CHAT_AUDIO_" + Integer.parseInt(time.substring(6,13));
        LogUtil.i("okDownload", "audioId: " + audioId);
        return audioId;
    }

    public static DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    /**
     * Shared by every task that any method in this class enqueues; each callback reads the task's
     * String tag to decide what to do.
     */
    public static DownloadListener4WithSpeed downloadListener = new DownloadListener4WithSpeed() {
        @Override
        public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            LogUtil.i("okDownload","infoReady");
        }

        @Override
        public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
            LogUtil.i("okDownload","progressBlock");
        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
           long totalLength = task.getInfo().getTotalLength();

           // The percentage is computed in long before the cast, so offsets past Integer.MAX_VALUE
           // / 100 do not overflow. A total not known yet (0) gives 0. Example: 512000 of
           // 2048000 bytes gives 25.
           int percent = totalLength == 0 ? 0 : (int) ((100 * currentOffset) / totalLength);

           // Every start method sets a String tag, which makes this cast hold for tasks started
           // here.
           String tag = (String) task.getTag();

           // An update progress step goes to the notification, an EventBus APP_UPDATE event, the
           // optional update listener and AppVersionUtil, in that order.
           if(tag.equals("UPDATE"))  {
               NotificationUtil.getInstance().refreshAppUpdateNotification(1,percent);

               EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.APP_UPDATE,percent));
               if (onUpdateListener != null) {
                   onUpdateListener.onProgress(percent);
               }
               AppVersionUtil.getInstance().setProgress(percent);

           } else if(tag.equals("EMOJI")) {
               if(percent == 100) {
                   CommentEmojiUtil.HandleFile();
               }
           } else if(tag.contains("PAN_")) {
                // A tag whose rest is not a number keeps id 0 instead of throwing.
                int id = 0;
                try{
                    id = Integer.parseInt(tag.replace("PAN_", ""));
                } catch (Exception e){

                }
                if(onPanListener != null) {
                    // Completion is reported when the task ends (taskEnd).
                    if(percent < 100) {
                        // The throttle key is the shared filePath, not the tag, so all PAN_ tasks
                        // share one timestamp and together get at most one onProgress per second.
                        if(!lastModifyHashmap.containsKey(filePath)) {
                            lastModifyHashmap.put(filePath,0l);
                        }
                        // On first use the stored time is 0, so the first check passes as long as
                        // the server time is above 1000; example: lastTime 0, curTime 5000
                        // reports, then curTime 5600 is skipped because 600 is not over 1000.
                        Long lastTime = lastModifyHashmap.get(filePath);
                        long curTime = CommonUtils.getServiceTime();
                        if ((curTime - lastTime) > 1000) {
                            lastModifyHashmap.put(filePath,curTime);

                            onPanListener.onProgress(id, currentOffset, totalLength);
                        }
                    }
                }
           }
        }

        @Override
        public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
            LogUtil.i("okDownload","blockEnd");
        }

        // onStart is sent only when okdownload already has breakpoint info, since the total length
        // comes from it.
        @Override
        public void taskStart(@NonNull DownloadTask task) {
            LogUtil.i("okDownload","taskStart");
            if(task.getInfo() != null) {
                long totalLength = task.getInfo().getTotalLength();
                String tag = (String) task.getTag();
                if(tag.contains("PAN_")) {
                    int id = 0;
                    try{
                        id = Integer.parseInt(tag.replace("PAN_", ""));
                    } catch (Exception e){

                    }
                    if(onPanListener != null) {
                        onPanListener.onStart(id,totalLength);
                    }
                }
            }
        }

        @Override
        public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
            LogUtil.i("okDownload","connectStart");
        }

        @Override
        public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
            LogUtil.i("okDownload","connectEnd");
        }

        // Only COMPLETED removes the task from taskMap. Every other end cause, including a cancel
        // from pauseTask or an error, keeps it for continueTask and sends onPause to cloud tasks.
        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
            LogUtil.i("okDownload","taskEndEndCause: " + cause);
            if(realCause != null) {
                LogUtil.i("okDownload","taskEndrealCause: " + realCause.toString());
            }
            if(cause == EndCause.COMPLETED) {
               String tag = (String) task.getTag();
               taskMap.remove(tag);
               // Runs once the update task has completed; the rename expects the file
               // named sjxy.temp and installs sjxy.apk, which are fixed names under the same
               // folder as filePath.
               if(tag.equals("UPDATE")) {
                   String tempfilePath = GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege/download/sjxy.temp";
                   String filePathName = GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege/download/sjxy.apk";
                   // sjxy.temp is renamed to sjxy.apk before the install check opens sjxy.apk, so
                   // the rename has to come first.
                   FileUtil.rename(tempfilePath,filePathName);
                   File file = new File(GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege/download/sjxy.apk");
                   AppUtil.installApkCheck(GlobalUtil.getApplication(),file);
               }
               if(tag.contains("PAN_") && onPanListener != null) {
                   onPanListener.onComplete(Integer.parseInt(tag.replace("PAN_", "")));
               }
           } else {
                String tag = (String) task.getTag();
                if(tag.contains("PAN_")) {
                    int id = 0;
                    try{
                        id = Integer.parseInt(tag.replace("PAN_", ""));
                    } catch (Exception e){

                    }
                    if(onPanListener != null) {
                        onPanListener.onPause(id);
                    }
                }
           }
        }
    };

    /**
     * Replaces the single update listener; pass null to stop the callbacks.
     */
    public static void setOnUpdateListener(onUpdateListener onUpdateListener) {
        DownloadUtil.onUpdateListener = onUpdateListener;
    }

    /**
     * Replaces the single cloud listener that every "PAN_" task reports to.
     */
    public static void setOnPanListener(onPanListener onPanListener) {
        DownloadUtil.onPanListener = onPanListener;
    }

    /**
     * Returns the same map the class uses, not a copy, so changes made by callers change what
     * pause, continue and isDownloading see.
     */
    public static HashMap<String, DownloadTask> getTaskMap() {
        return taskMap;
    }
}
