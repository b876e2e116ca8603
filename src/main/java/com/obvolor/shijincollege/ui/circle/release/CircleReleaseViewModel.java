/*
 * Drives publishing a circle post: it loads the selectable groups, turns the chosen photos or
 * video into uploaded URLs, and submits the post. releaseTrend checks the text, snapshots
 * uriLiveData into cloneUriList and branches. A video at the head goes through optional
 * compression in compressVideo and a single upload in upVideo. Photos are compressed and uploaded
 * one at a time by zipPhoto and upImg, which call each other until the list is empty. Upload URLs
 * collect in imgs, and addMoments sends them with mediaType and size; the loading dialog's cancel
 * listener sets uploadCancel, which the upload callbacks check before going on.
 */
package com.obvolor.shijincollege.ui.circle.release;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.widget.Toast;

import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.config.AppConfigs;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.CirclePhotoVideoBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.UploadBean;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.QiNiuUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;

import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CircleReleaseViewModel extends BaseViewModel<CircleReleaseModel> {
    public CircleReleaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public CircleReleaseModel createModel() {
        return new CircleReleaseModel();
    }

    public int maxPicNum = 9;
    /**
     * Paging values sent by getGroupList; page is reset to 1 on each call, so only the first page
     * of num groups, 100 by default, is requested.
     */
    public int page = 1;
    public int num = 100;
    /**
     * Group chosen for the post; when it is null, addMoments sends group id 0.
     */
    public GroupBean groupBean;
    /**
     * Set true once the group request ends, on success or on error, so callers can tell it is no
     * longer pending.
     */
    public boolean bGetGroupFinish = false;
    public ArrayListLiveData<GroupBean> groupLiveData = new ArrayListLiveData<>();

    public void getGroupList(){
        page = 1;
        String access_token =  UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getGroupList(page, num, access_token), new BaseAppObserver<BaseBean<ArrayList<GroupBean>>>() {
            @Override
            public void onNext(@NonNull BaseBean<ArrayList<GroupBean>> baseBean) {
                bGetGroupFinish = true;
                groupLiveData.setList(baseBean.getData());
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                bGetGroupFinish = true;
            }
        });
    }

    // 是否有权限
    public boolean hasPermission;                    // 是否已选择权限

    // 选择位置
    public int positionLocation = 0; // 选中位置

    // 照片列表
    public ArrayListLiveData<CirclePhotoVideoBean> uriLiveData = new ArrayListLiveData<>();

    // 允许上传的列表
    public ArrayList<CirclePhotoVideoBean> cloneUriList = new ArrayList<>();
    // 图片队列
    public String imgs = "";
    // 当前压缩到第几张
    private int curIndex = 0;
    // 视频大小
    public Point size = new Point(0,0);
    // 1：照片， 2：视频
    private int mediaType = 1;

    // 是否取消发布
    private boolean uploadCancel = false;
    private int identity = -1;

    /**
     * Attached to the loading dialog; cancelling only raises uploadCancel, so an upload already in
     * flight still completes, but its onNext then stops the chain before the next upload or the
     * post.
     */
    public Loading.OnLoadingCancelListener onLoadingCancelListener = new Loading.OnLoadingCancelListener() {
        @Override
        public void onCancel() {
            uploadCancel = true;
        }
    };

    // 发布
    public void releaseTrend(final Activity activity, String content){
        // Returns before showing any loading when checkQiNiuToken reports false.
        if (!QiNiuUtil.getInstance().checkQiNiuToken(true)){
            return;
        }
        final String finalContent = content;
        // A non-empty result from getFilter is shown in the toast and aborts the release.
        String filterName = WordFilter.getFilter(finalContent);
        if (!TextUtils.isEmpty(filterName)){
            ToastUtil.showToast("当前内容包含敏感词:  "+ filterName, Toast.LENGTH_LONG);
            return;
        }
        // The result of getFilter2 is carried unchanged to addMoments as its allWords argument.
        final String allWords = WordFilter.getFilter2(finalContent);

        // Clears state from an earlier attempt so old URLs, an old video size or an earlier cancel
        // do not leak into this release.
        imgs = "";
        size.set(0, 0);
        uploadCancel = false;
        // 开始上传
        Loading.show(activity, R.string.loading_commit);
        curIndex = 0;
        // Shallow copy: zipPhoto removes entries from cloneUriList as it goes, and this leaves the
        // list shown in the UI untouched.
        cloneUriList = (ArrayList<CirclePhotoVideoBean>) uriLiveData.getList().clone();

        // Only the first item decides the type. If it is a video, only that one item is uploaded
        // and mediaType becomes 2. Otherwise every item is treated as a photo, and an empty list
        // posts the text alone through zipPhoto.
        if (cloneUriList.size() > 0 && !cloneUriList.get(0).isPhoto()){
            mediaType = 2;
            String destPath = FileUtil.getVideoPath(cloneUriList.get(0).getVideoUri(), activity);
            size = FileUtil.getVideoSize(activity, cloneUriList.get(0).getVideoUri());
            int duration = FileUtil.getVideoDuration(activity, cloneUriList.get(0).getVideoUri());
            long fileSize = FileUtil.getFileSize(destPath);
            // 码率过高时先压缩
            if ( fileSize != 0 && (fileSize/duration) > 524L){
                compressVideo(activity, destPath, finalContent, allWords);
            }else {
                upVideo(activity, destPath, finalContent, allWords);
            }
        }else {
            mediaType = 1;
            zipPhoto(activity, finalContent, allWords);
        }
    }

    /**
     * Uploads one video as a multipart form part named file and, on success, stores the returned
     * URL in imgs and posts. If the file is missing, it posts the text with imgs still empty.
     */
    final void upVideo(final Activity activity, String destPath, final String finalContent, final String finalAllWords){

        File videoFile = new File(destPath);
        if (!videoFile.exists()){
            addMoments(activity, finalContent, finalAllWords);
            return;
        }

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM); // 采用表单形式上传
        multipartBodyBuilder.addFormDataPart("file", videoFile.getName(), RequestBody.create(MediaType.parse("video/mp4"), videoFile));

        // Both the request and its callbacks run on the io scheduler, so addMoments is entered
        // from that thread.
        ObvoLorService.getObvoLorService().upImg(multipartBodyBuilder.build().parts()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new BaseAppObserver<BaseBean<UploadBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<UploadBean> cartEntry) {
                        // A cancelled release stops here; the uploaded video is not posted.
                        if (uploadCancel) {
                            return;
                        }
                        imgs = cartEntry.getData().getUrl();
                        addMoments(activity, finalContent, finalAllWords);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Dismisses the loading dialog; no post is sent for this attempt.
                        Loading.dismiss();
                        super.onError(t);
                    }
                });
    }

    /**
     * Last whole percentage shown, so the dialog text is rebuilt only when the percentage changes.
     */
    public int lastProgress = 0;
    /**
     * Compresses destPath into AppConfigs.VIDEO_COMPRESS_OUTPUT_PATH on a pool thread, reports the
     * percentage in the loading dialog, then uploads the compressed file.
     */
    private void compressVideo(final Activity activity, final String destPath, final String finalContent, final String finalAllWords){
        File appDir = new File(GlobalUtil.getApplication().getCacheDir()+ "/SaitsuCollege");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    VideoProcessor.processor(activity)
                            .input(destPath)
                            .output(AppConfigs.VIDEO_COMPRESS_OUTPUT_PATH)
                            .progressListener(new VideoProgressListener() {
                                @Override
                                public void onProgress(float progress) {
                                    // The progress value is multiplied by 100 and truncated; for
                                    // example, 0.375 becomes 37.
                                    int curProgress = (int) (progress * 100);
                                    if (lastProgress!= curProgress) {
                                        lastProgress = curProgress;
                                        Loading.show(activity, String.format(ResUtil.getString(R.string.loading_compress_video), curProgress));
                                    }
                                    // At 100, the upload of the compressed output is posted to the
                                    // handler with a 1000 ms delay instead of running inside the
                                    // progress callback.
                                    if (curProgress == 100){
                                        Loading.show(activity, R.string.loading_commit);
                                        LogUtil.i("compressVideo", "start:  " + progress);
                                        GlobalUtil.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                upVideo(activity, AppConfigs.VIDEO_COMPRESS_OUTPUT_PATH, finalContent, finalAllWords);
                                            }
                                        }, 1000);
                                    }
                                }
                            }).process();
                } catch (Exception e) {
                    // Any failure during compression falls back to uploading the original,
                    // uncompressed file.
                    e.printStackTrace();
                    LogUtil.i("compressVideo", "Exception:  " + e.getMessage());
                    Loading.show(activity, R.string.loading_commit);
                    upVideo(activity, destPath, finalContent, finalAllWords);
                }
            }
        });
    }

    /**
     * Takes the head of cloneUriList, compresses it on a pool thread and passes it to upImg, whose
     * success callback calls zipPhoto again until the list is empty; then it posts. curIndex
     * counts photos for the progress text, so the third call shows index 3.
     */
    private void zipPhoto(final Activity activity, final String finalContent, final String finalAllWords) {
        if (cloneUriList.size() == 0) {
            Loading.show(activity, R.string.loading_commit);
            addMoments(activity, finalContent, finalAllWords);
            return;
        }
        curIndex++;
        final CirclePhotoVideoBean item = cloneUriList.get(0);
        cloneUriList.remove(0);

        Loading.show(activity, String.format(ResUtil.getString(R.string.loading_photo_index), curIndex));

        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 压缩照片
                    Bitmap bitmap = FileUtil.getBitmapFormUri(activity, item.getPhotoUri());
                    // Every photo reuses the same temp.jpg in the cache dir; the file is
                    // overwritten only after the previous upload has returned, because the next
                    // compression starts from that upload's callback.
                    String destPath = FileUtil.savePicToSdcard(activity.getCacheDir() + "/temp.jpg", bitmap, FileUtil.quality);
                    upImg(activity, destPath, finalContent, finalAllWords);
                }catch (Exception e){
                    e.printStackTrace();
                    // A failed read or save ends the release: loading is dismissed and no later
                    // photo is processed.
                    Loading.dismiss();
                }
            }
        });
    }

    // 上传图片
    private void upImg(final Activity activity, String destPath, final String finalContent, final String finalAllWords) {
        // Uploads one compressed image, appends its URL to imgs, then continues with the next
        // photo; a missing file skips this photo and moves on.
        File imgFile = new File(destPath);

        if (!imgFile.exists()) {
            zipPhoto(activity, finalContent, finalAllWords);
            return;
        }

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM); // 采用表单形式上传
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), imgFile);
        String encodeName = null;
        try {
            // The file name is URL-encoded for the form part; if UTF-8 is unsupported, a fixed
            // name is used instead.
            encodeName = URLEncoder.encode(imgFile.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodeName = "aaa";
        }
        multipartBodyBuilder.addFormDataPart("file",encodeName, requestBody);

        List<MultipartBody.Part> parts = multipartBodyBuilder.build().parts();

        ObvoLorService.getObvoLorService().upImg(parts).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new BaseAppObserver<BaseBean<UploadBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<UploadBean> cartEntry) {
                        if (uploadCancel) {
                            return;
                        }
                        // URLs are joined with commas; after uploads that return u1 and u2, imgs
                        // is u1,u2.
                        if (!imgs.equals("")) {
                            imgs += ",";
                        }
                        imgs += cartEntry.getData().getUrl();
                        zipPhoto(activity, finalContent, finalAllWords);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        Loading.dismiss();
                        super.onError(t);
                    }
                });
    }

    // 提交动态
    public void addMoments(final Activity activity, String finalContent, String finalAllWords){
        double latitude = 0;
        double longitude = 0;
        String addr = "";
        int group_id = 0;
        if (groupBean!= null){
            group_id = groupBean.getGroup_id();
        }

        String access_token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addMoments(latitude, longitude, finalContent,
                group_id, addr,
                imgs, mediaType, size.x, size.y, finalAllWords, access_token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                super.onNext(baseBean);
                ToastUtil.showToast(R.string.loading_commit_success, 2);
                Loading.dismiss();
                // 更新成功
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("action", "addMoment");
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                Loading.dismiss();
            }
        });
    }
}
