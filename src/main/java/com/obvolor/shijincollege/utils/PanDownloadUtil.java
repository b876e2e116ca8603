/*
 * Manages cloud-disk downloads: rows in the pan table with type 2 track each file, and download
 * tasks are tagged "PAN_" plus the row id. Status codes used here are 2 for waiting or running, 3
 * for paused and 4 for complete. onPanListener is registered with DownloadUtil when the singleton
 * is created. It forwards each event to the optional childPanListener and writes the new status or
 * progress to the table on a worker pool. startTask finds or creates the row, then resumes,
 * restarts or reports the file as done. The pause, continue and cancel methods change the live
 * tasks and the rows together.
 */
package com.obvolor.shijincollege.utils;

import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadTask;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.pan.PanBean;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * Description :
 * 云盘下载管理
 * </p>
 */
public class PanDownloadUtil {

    /**
     * Created once in getInstance, which is also where the listener gets registered with
     * DownloadUtil.
     */
    private static PanDownloadUtil instance;

    /**
     * Optional screen-level listener; null is allowed and every forward checks for it.
     */
    public DownloadUtil.onPanListener childPanListener;

    /**
     * Receives events from DownloadUtil and passes each one to childPanListener before writing to
     * the database. The writes run on the fixed pool, so their order relative to later events
     * depends on that pool.
     */
    public DownloadUtil.onPanListener onPanListener = new DownloadUtil.onPanListener() {
        @Override
        public void onStart(int id, long total) {
            if (childPanListener != null) {
                childPanListener.onStart(id, total);
            }
        }

        @Override
        public void onPause(int id) {
            // Marks the row paused (3) for the current user, matching it by task id and type 2.
            if (childPanListener != null) {
                childPanListener.onPause(id);
            }
            //修改数据库状态为暂停
            ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    DataBaseLogic.getInstance().getPanDao().updateDownloadStatus(3, UserUtil.getInstance().getUid(), id, 2, CommonUtils.getServiceTime());
                }
            });
        }

        @Override
        public void onProgress(int id, long currentOffset, long total) {
            // Stores currentOffset as the row's progress each time an event arrives.
            if (childPanListener != null) {
                childPanListener.onProgress(id, currentOffset, total);
            }
            //进度更新到数据库
            ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    DataBaseLogic.getInstance().getPanDao().updateDownloadProgress(currentOffset, UserUtil.getInstance().getUid(), id, 2, CommonUtils.getServiceTime());
                }
            });
        }

        @Override
        public void onComplete(int id) {
            // Marks the row complete (4). The PAN_DOWNLOAD_COMPLETE event is posted only after
            // that write, so anything that receives it and then reads the table sees the row as
            // complete.
            if (childPanListener != null) {
                childPanListener.onComplete(id);
            }
            //修改数据库状态为完成
            ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    DataBaseLogic.getInstance().getPanDao().updateDownloadStatus(4, UserUtil.getInstance().getUid(), id, 2, CommonUtils.getServiceTime());
                    //发送通知
                    EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.PAN_DOWNLOAD_COMPLETE));
                }
            });
        }

        // startTask calls the child's onWait directly, so this forwarder is left empty.
        @Override
        public void onWait(int id, PanBean panBean) {

        }
    };

    /**
     * The listener is set only while the instance is being built, so DownloadUtil is told about it
     * once.
     */
    public static PanDownloadUtil getInstance() {
        if (instance == null) {
            synchronized (PanDownloadUtil.class) {
                if (instance == null) {
                    instance = new PanDownloadUtil();
                    DownloadUtil.setOnPanListener(instance.onPanListener);
                }
            }
        }

        return instance;
    }


    /**
     * The database work and task start run on the fixed pool because the table lookup and insert
     * must stay off the caller's thread.
     */
    public void startTask(PanServiceFileBean serviceFileBean, String folderPath) {

        // The row is found by server URL, folder, user and type 2, so the same file in two folders
        // gets two rows.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                PanBean panBean = new PanBean();
                //查询数据库中以下载文件
                List<PanBean> panBeans = DataBaseLogic.getInstance().getPanDao().queryByServiceUrl(serviceFileBean.getOss_url(), folderPath, UserUtil.getInstance().getUid(), 2);
                //如果数据库保存该文件，则继续下载
                if (panBeans.size() > 0) {

                    //如果数据中有多条，则去除多余的仅保留一条
                    if (panBeans.size() > 1) {
                        // Keeps the first row and deletes the rest. For example, three matches
                        // keep index 0 and delete indices 1 and 2.
                        for (int i = 1; i < panBeans.size(); i++) {
                            PanBean deletePanBean = panBeans.get(i);
                            DataBaseLogic.getInstance().getPanDao().delete(deletePanBean);
                        }
                    }

                    PanBean downloadPanBean = panBeans.get(0);

                    //已下载完成
                    if (downloadPanBean.status == 4) {

                        String localPath = downloadPanBean.localPath;
                        // A completed row whose file is gone, or whose path is empty, is reused
                        // for a new download instead of a new row being inserted.
                        if (TextUtils.isEmpty(localPath) || !new File(localPath).exists()) {//文件不再本地存在，从新下载

                            //修改下载路径以防变更
                            String localName = PanUtil.checkLocalFileName(serviceFileBean.getName(), folderPath);
                            downloadPanBean.fileName = localName;
                            downloadPanBean.localUserId = UserUtil.getInstance().getUid();
                            // folderPath is joined with no added separator. For example, "/docs"
                            // and "a.pdf" give <cache>/SaitsuCollege/cloudDownload/docs/a.pdf.
                            downloadPanBean.localPath = GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege/cloudDownload" + folderPath + "/" + downloadPanBean.fileName;
                            downloadPanBean.serviceUrl = serviceFileBean.getOss_url();
                            downloadPanBean.groupId = serviceFileBean.getGroup_id();
                            downloadPanBean.groupName = serviceFileBean.getGroup_name();
                            downloadPanBean.servicePath = folderPath;
                            downloadPanBean.type = 2;
                            downloadPanBean.status = 2;
                            downloadPanBean.size = serviceFileBean.getFilesize();
                            downloadPanBean.startDate = CommonUtils.getServiceTime();
                            downloadPanBean.updateDate = CommonUtils.getServiceTime();

                            // The row id is used as the task id, as in the branch below.
                            DataBaseLogic.getInstance().getPanDao().update(downloadPanBean);
                            long id = downloadPanBean.id;
                            if (childPanListener != null) {
                                childPanListener.onWait((int) id, downloadPanBean);
                            }
                            ToastUtil.showToast("开始下载", 1);
                            DownloadUtil.startCloudTask(downloadPanBean.serviceUrl, downloadPanBean.fileName, folderPath, "PAN_" + id);
                        } else {
                            ToastUtil.showToast("文件已下载完成", 1);
                        }

                    } else {

                        // A task still held by DownloadUtil means a download that was stopped
                        // partway; otherwise a new task is built from the stored URL and name.
                        if (DownloadUtil.getTask("PAN_" + downloadPanBean.id) != null) {
                            //如果已存在下载任务ID的任务（即下载一半暂停）
                            DownloadUtil.continueTask("PAN_" + downloadPanBean.id);
                        } else {
                            //如果不存在下载任务，则重新创建
                            DownloadUtil.startCloudTask(downloadPanBean.serviceUrl, downloadPanBean.fileName, folderPath, "PAN_" + downloadPanBean.id);
                        }

                        ToastUtil.showToast("下载任务已存在,为您继续下载", 1);
                    }

                } else {//如果数据库中不存在下载实体，则创建

                    // The local name comes from PanUtil.checkLocalFileName, so it can differ from
                    // the server name.
                    String localName = PanUtil.checkLocalFileName(serviceFileBean.getName(), folderPath);
                    panBean.fileName = localName;
                    panBean.localUserId = UserUtil.getInstance().getUid();
                    panBean.localPath = GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege/cloudDownload" + folderPath + "/" + panBean.fileName;
                    panBean.serviceUrl = serviceFileBean.getOss_url();
                    panBean.groupId = serviceFileBean.getGroup_id();
                    panBean.groupName = serviceFileBean.getGroup_name();
                    panBean.servicePath = folderPath;
                    panBean.type = 2;
                    panBean.status = 2;
                    panBean.size = serviceFileBean.getFilesize();
                    panBean.startDate = CommonUtils.getServiceTime();
                    panBean.updateDate = CommonUtils.getServiceTime();

                    //插入到数据表中
                    long id = DataBaseLogic.getInstance().getPanDao().insert(panBean);
                    if (childPanListener != null) {
                        childPanListener.onWait((int) id, panBean);
                    }
                    ToastUtil.showToast("开始下载", 1);
                    //创建下载任务
                    DownloadUtil.startCloudTask(panBean.serviceUrl, panBean.fileName, folderPath, "PAN_" + id);
                }
            }
        });

    }


    /**
     * 继续下载任务
     */
    public void continueTask(int id, String serviceUrl, String fileName, String folderPath) {

        // Same resume-or-recreate choice as startTask, then the row is set back to 2.
        if (DownloadUtil.getTask("PAN_" + id) != null) {
            //如果已存在下载任务ID的任务（即下载一半暂停）
            DownloadUtil.continueTask("PAN_" + id);
        } else {
            //如果不存在下载任务，则重新创建
            DownloadUtil.startCloudTask(serviceUrl, fileName, folderPath, "PAN_" + id);
        }

        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                DataBaseLogic.getInstance().getPanDao().updateDownloadStatus(2, UserUtil.getInstance().getUid(), id, 2, CommonUtils.getServiceTime());
            }
        });
    }

    /**
     * 暂停下载任务
     */
    public void pauseTask(int id) {

        // Pauses the live task first, then writes status 3 in the background.
        DownloadUtil.pauseTask("PAN_" + id);

        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                DataBaseLogic.getInstance().getPanDao().updateDownloadStatus(3, UserUtil.getInstance().getUid(), id, 2, CommonUtils.getServiceTime());
            }
        });
    }


    /**
     * 暂停所有下载
     */
    public void pauseAllTask() {
        // Every task whose tag contains "PAN_" is cancelled; each tag is read as a String.
        HashMap<String, DownloadTask> panTasks = DownloadUtil.getTaskMap();
        for (String key : panTasks.keySet()) {
            DownloadTask downloadTask = panTasks.get(key);
            if (downloadTask != null) {
                String tag = (String) downloadTask.getTag();
                if (tag.contains("PAN_")) {
                    downloadTask.cancel();
                }
            }
        }
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Marks every type 2 row of the current user as paused through the DAO.
                DataBaseLogic.getInstance().getPanDao().updateDownloadPause(UserUtil.getInstance().getUid(), 2);
            }
        });

    }

    /**
     * 继续所有下载
     */
    public void continueAllTask() {
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Resumes or recreates each paused row using its stored folder (servicePath), then
                // moves paused rows back to waiting in a single update.
                List<PanBean> pauseDownload = DataBaseLogic.getInstance().getPanDao().queryPauseDownload(UserUtil.getInstance().getUid());
                for (PanBean panBean : pauseDownload) {
                    if (DownloadUtil.getTask("PAN_" + panBean.id) != null) {
                        //如果已存在下载任务ID的任务（即下载一半暂停）
                        DownloadUtil.continueTask("PAN_" + panBean.id);
                    } else {
                        //如果不存在下载任务，则重新创建
                        DownloadUtil.startCloudTask(panBean.serviceUrl, panBean.fileName, panBean.servicePath, "PAN_" + panBean.id);
                    }
                }
                DataBaseLogic.getInstance().getPanDao().updateDownloadPauseToWait(UserUtil.getInstance().getUid(), 2);
            }
        });

    }

    /**
     * 取消所有下载
     */
    public void cancelAllTask() {

        // Stops the same "PAN_" tasks as pauseAllTask, but then calls the DAO's cancelAllTask
        // instead of marking the rows paused.
        HashMap<String, DownloadTask> panTasks = DownloadUtil.getTaskMap();
        for (String key : panTasks.keySet()) {
            DownloadTask downloadTask = panTasks.get(key);
            if (downloadTask != null) {
                String tag = (String) downloadTask.getTag();
                if (tag.contains("PAN_")) {
                    downloadTask.cancel();
                }
            }
        }

        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                DataBaseLogic.getInstance().getPanDao().cancelAllTask(UserUtil.getInstance().getUid(), 2);
            }
        });
    }


    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setChildPanListener(DownloadUtil.onPanListener listener) {
        this.childPanListener = listener;
    }

}
