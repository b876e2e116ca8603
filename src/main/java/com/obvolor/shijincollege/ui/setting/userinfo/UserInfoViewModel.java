/*
 * Uploads a chosen portrait image and then saves the uploaded image's URL as the user's avatar,
 * returning that URL through a listener. The image is resolved from a content Uri to a file and
 * sent as a multipart form part. A flatMap chains the upload to the avatar-edit request on an IO
 * thread, and the result is delivered on the main thread. A loading dialog opens first and is
 * closed when the file can't be resolved, on success and on error.
 */
package com.obvolor.shijincollege.ui.setting.userinfo;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.UploadBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoViewModel extends BaseViewModel<UserInfoModel> {

    public boolean bDismissPhone = true;

    public UserInfoViewModel(@NonNull @org.jetbrains.annotations.NotNull Application application) {
        super(application);
    }

    @Override
    public UserInfoModel createModel() {
        return new UserInfoModel();
    }

    public void uploadPortrait(Context context, Uri uri, final CommonListener<String> commonListener) {

        // A one-element array lets the anonymous flatMap function store the URL and the observer
        // read it later, since locals captured by inner classes must be effectively final.
        final String[] path = new String[1];
        Loading.show(context, R.string.loading_upload_file);

        File file = FileUtil.getFilePathByUri(context, uri);
        // If the Uri can't be turned into a file, the dialog is closed and the listener is never
        // called.
        if (file == null) {
            LogUtil.d("ztt_photo", "file == null");

            Loading.dismiss();
            return;
        } else {
            LogUtil.d("ztt_photo", "file = null");
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBody1 = RequestBody.create(MediaType.parse("image/jpg"), file);
        String encodedFileName;
        try {
            // Encoding the name keeps non-ASCII characters and spaces safe in the part header; for
            // example "my photo.jpg" becomes "my+photo.jpg".
            encodedFileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Java guarantees UTF-8 support, so this fallback name is not expected to be used.
            encodedFileName = "aaa";
        }
        builder.addFormDataPart("file", encodedFileName, imageBody1);
        // The body is built only to take its parts, because upImg takes a list of parts.
        List<MultipartBody.Part> parts = builder.build().parts();
        ObvoLorService.getObvoLorService().upImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                // after uploading the image, save its url as the user's avatar
                .flatMap(new Function<BaseBean<UploadBean>, ObservableSource<BaseBean>>() {
                    @Override
                    public ObservableSource<BaseBean> apply(@NonNull BaseBean<UploadBean> o) throws Exception {
                        int uid = UserUtil.getInstance().getUid();
                        String token = UserUtil.getInstance().getToken();
                        // The URL is saved before the second request is made, so the final
                        // observer can report it. The edit response itself carries no URL that is
                        // used.
                        path[0] = o.getData().getUrl();
                        return ObvoLorService.getObvoLorService().userAvatarEdit(uid, path[0], token);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        // The listener receives the uploaded image's URL, not data from the
                        // avatar-edit response.
                        commonListener.onSuccess(path[0]);
                        Loading.dismiss();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.showToast("裁剪出错了，请重试", 3);

                        Loading.dismiss();
                        // The base observer's error handling runs only after the local toast and
                        // dialog cleanup.
                        super.onError(e);
                    }
                });
    }
}
