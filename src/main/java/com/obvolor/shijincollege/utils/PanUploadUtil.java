/*
 * Uploads local files to the cloud disk, tracking each one in the pan table as a type 1 row keyed
 * by local path. Status codes used here are 2 for waiting, 3 for paused or failed and 4 for done.
 * Each upload runs as a job on the single upload thread. The file is posted with a token, and the
 * returned URL is then registered in its folder through fileUpload. The shared set taskPaths
 * decides whether a path is still wanted. Together, disposable and runningPath let a pause or
 * cancel stop the request in flight. Database writes that start or stop tasks run on the fixed
 * pool.
 */
package com.obvolor.shijincollege.utils;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.pan.PanBean;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * <p>
 * Description :
 * 云盘上传功能
 * </p>
 */
public class PanUploadUtil {

    /**
     * Created lazily by getInstance with double-checked locking.
     */
    private static PanUploadUtil instance;

    // Local paths of the uploads started and not paused or cancelled since.
    private final Set<String> taskPaths = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Subscription of the most recent upload request; stop disposes it to end that request.
     */
    private Disposable disposable;
    /**
     * Local path of the upload the upload thread last began; stop compares against it before
     * disposing.
     */
    private String runningPath;


    private PanUploadUtil() {
    }

    public static PanUploadUtil getInstance() {
        if (instance == null) {
            synchronized (PanUploadUtil.class) {
                if (instance == null) {
                    instance = new PanUploadUtil();
                }
            }
        }

        return instance;
    }

    private void init() {
    }


    /**
     * Returns without doing anything for a null or missing file. Otherwise it inserts a waiting
     * row and queues the upload, both from the fixed pool.
     */
    public synchronized void startTask(File file, String servicePath, int groupId, String groupName) {
        if (file == null || !file.exists()) {
            return;
        }
        PanBean panBean = new PanBean();
        panBean.fileName = file.getName();
        panBean.size = file.length();
        panBean.localPath = file.getAbsolutePath();
        panBean.servicePath = servicePath;
        panBean.groupId = groupId;
        panBean.groupName = groupName;
        panBean.type = 1;
        panBean.status = 2;
        panBean.localUserId = UserUtil.getInstance().getUid();
        panBean.startDate = CommonUtils.getServiceTime();
        panBean.updateDate = panBean.startDate;
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                DataBaseLogic.getInstance().getPanDao().insert(panBean);
                upload(panBean);
            }
        });
    }

    /**
     * Queues the upload on the upload thread: the file goes to v2/upImg with the cloud disk's
     * token, then fileUpload registers it in its folder. The pan table follows it by local path.
     */
    private void upload(PanBean panBean) {
        // Set.add returns false for a path already queued or running, so calling this twice for
        // one path queues only one job.
        if (!taskPaths.add(panBean.localPath)) {
            return;
        }
        PanUploadThreadUtil.getUploadThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // paused or cancelled while it waited
                if (!taskPaths.contains(panBean.localPath)) {
                    // A path removed by stop while its job was waiting in the queue makes the job
                    // end here without sending anything.
                    return;
                }
                runningPath = panBean.localPath;
                int uid = panBean.localUserId;
                File file = new File(panBean.localPath);
                RequestBody body = new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return MediaType.parse("application/octet-stream");
                    }

                    @Override
                    public long contentLength() {
                        // The length is read from the file again, so it can differ from the size
                        // recorded in the row when the upload started.
                        return file.length();
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        long completeSize = 0;
                        long lastTime = 0;
                        try (Source source = Okio.source(file)) {
                            // Reads up to 8192 bytes per pass. A 20000-byte file goes out as 8192,
                            // 8192 and 3616 bytes.
                            for (long read; (read = source.read(sink.buffer(), 8192)) != -1; ) {
                                sink.flush();
                                completeSize += read;
                                // The request log copies the body into a Buffer first; only the network write counts.
                                if (!(sink instanceof Buffer) && taskPaths.contains(panBean.localPath)
                                        && (completeSize == file.length() || CommonUtils.getServiceTime() - lastTime > 1000)) {
                                    lastTime = CommonUtils.getServiceTime();
                                    DataBaseLogic.getInstance().getPanDao().updateUploadProgress(completeSize, uid, panBean.localPath, 1);
                                }
                            }
                        }
                    }
                };
                String name;
                try {
                    // The name is URL-encoded as UTF-8; if that encoding is unavailable, the raw
                    // name is sent.
                    name = URLEncoder.encode(file.getName(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    name = file.getName();
                }
                List<MultipartBody.Part> parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", QiNiuUtil.getInstance().getPanToken())
                        .addFormDataPart("file", name, body).build().parts();
                ObvoLorService.getObvoLorService().uploadFile(parts)
                        .flatMap(new Function<ResponseBody, ObservableSource<BaseBean<PanServiceFileBean>>>() {
                            @Override
                            public ObservableSource<BaseBean<PanServiceFileBean>> apply(@NonNull ResponseBody responseBody) throws Exception {
                                // Reads data.url from the first response body and uses it as the
                                // file's address in the second call.
                                String url = new JSONObject(responseBody.string()).getJSONObject("data").getString("url");
                                // The suffix is the text after the last dot, so "report.v2.pdf"
                                // gives "pdf" and "README" gives an empty string.
                                String suffix = panBean.fileName.contains(".") ? panBean.fileName.substring(panBean.fileName.lastIndexOf('.') + 1) : "";
                                return ObvoLorService.getObvoLorService().fileUpload(panBean.fileName, suffix, panBean.servicePath,
                                        panBean.size, url, panBean.groupId, UserUtil.getInstance().getToken());
                            }
                        })
                        .subscribe(new BaseAppObserver<BaseBean<PanServiceFileBean>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                // Stored so that stop can end this request. Once disposed, onNext
                                // and onError are no longer delivered, which is why pause and
                                // cancel write the row's status themselves.
                                disposable = d;
                            }

                            @Override
                            public void onNext(@NonNull BaseBean<PanServiceFileBean> bean) {
                                // Removing the path allows the same file to be uploaded again
                                // later. The row then gets the server's URL and key.
                                taskPaths.remove(panBean.localPath);
                                DataBaseLogic.getInstance().getPanDao().updateUploadEnd(bean.getData().getOss_url(), bean.getData().getOss_key(),
                                        uid, panBean.localPath, 1, CommonUtils.getServiceTime());
                                EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.PAN_UPLOAD_COMPLETE, bean.getData()));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                super.onError(e);
                                // A failure frees the path and marks the row 3, storing the error
                                // message.
                                taskPaths.remove(panBean.localPath);
                                DataBaseLogic.getInstance().getPanDao().updateUploadStatus(3, uid, panBean.localPath, 1, CommonUtils.getServiceTime(), e.getMessage());
                            }
                        });
            }
        });
    }

    /**
     * Stops the running upload if it is the path's (null: every path); a waiting one is skipped
     * when its turn comes.
     */
    private void stop(String localPath) {
        // A null path clears every wanted path, so queued jobs are skipped when they reach the
        // front. A specific path removes only that one.
        if (localPath == null) {
            taskPaths.clear();
        } else {
            taskPaths.remove(localPath);
        }
        // Disposes only when the running upload belongs to the given path or when all paths are
        // being stopped.
        if (disposable != null && (localPath == null || localPath.equals(runningPath))) {
            disposable.dispose();
        }
    }

    public void cancelAllTask() {
        // Stops the uploads first, then asks the DAO to cancel all type 1 rows for the user.
        stop(null);
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                DataBaseLogic.getInstance().getPanDao().cancelAllTask(UserUtil.getInstance().getUid(), 1);
            }
        });
    }

    public void pauseAllTask() {
        // After stopping, every type 1 row of the user is marked paused.
        stop(null);
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                DataBaseLogic.getInstance().getPanDao().updateAllUploadPause(UserUtil.getInstance().getUid(), 1);
            }
        });
    }

    public void continueAllTask(ArrayList<PanBean> uploadPanBeans) {
        // Copies the list because the loop runs later on the pool, and the caller's list may
        // change in the meantime.
        ArrayList<PanBean> panBeans = new ArrayList<>(uploadPanBeans);
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Puts paused type 1 rows back to waiting, then queues only entries with titleType
                // 0 that are not complete (status 4).
                DataBaseLogic.getInstance().getPanDao().updateDownloadPauseToWait(UserUtil.getInstance().getUid(), 1);
                for (PanBean panBean : panBeans) {
                    if (panBean.titleType == 0 && panBean.status != 4) {
                        upload(panBean);
                    }
                }
            }
        });
    }

    // Runs off the main thread: uploads left running or waiting when the app stopped are paused.
    public void initUpload() {
        DataBaseLogic.getInstance().getPanDao().initUploadToPause(UserUtil.getInstance().getUid());
    }

    public void continueTask(PanBean panBean) {
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Resets the row to 2 and clears its message before queuing. If the path is
                // already queued, upload returns and only this write takes effect.
                DataBaseLogic.getInstance().getPanDao().updateUploadStatus(2, panBean.localUserId, panBean.localPath, 1, CommonUtils.getServiceTime(), "");
                upload(panBean);
            }
        });
    }

    public void pauseTask(String localPath) {
        // The upload is stopped before the row is marked 3, so progress writes from the running
        // body end first.
        stop(localPath);
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                DataBaseLogic.getInstance().getPanDao().updateUploadStatus(3, UserUtil.getInstance().getUid(), localPath, 1, CommonUtils.getServiceTime(), "");
            }
        });
    }

}
