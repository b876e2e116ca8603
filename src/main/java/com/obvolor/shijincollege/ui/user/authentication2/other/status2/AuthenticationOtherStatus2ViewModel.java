/*
 * Performs the second step's two network calls: a multipart upload of a local image file, and the
 * submission of the text fields with the uploaded path. Both go through model.apiSubscribe with a
 * BaseAppObserver, and success is reported through a CommonListener. Each observer dismisses the
 * loading dialog in both onNext and onError, closing the dialog the caller opened. On error the
 * listener is not called, so callers see only success.
 */
package com.obvolor.shijincollege.ui.user.authentication2.other.status2;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.net.bean.UploadBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.UserUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class AuthenticationOtherStatus2ViewModel extends BaseViewModel<BaseAppModel> {
    public AuthenticationOtherStatus2ViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    /**
     * userPath must name a readable local file. On success the listener receives
     * getData().getUrl() from the response.
     */
    public void uploadPortrait(String userPath, final CommonListener<String> commonListener) {
        File file = new File(userPath);
        // A FORM multipart holding a single part named "file" with the image/jpg media type.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        String encode = "aaa";
        try {
            // The file name is URL-encoded as UTF-8: "temp.jpg" stays "temp.jpg", while "a b.jpg"
            // becomes "a+b.jpg".
            encode = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        builder.addFormDataPart("file", encode, requestBody);
        // Only the parts list is sent to upImg; the multipart body itself is used only to build
        // them.
        List<MultipartBody.Part> parts = builder.build().parts();
        model.apiSubscribe(ObvoLorService.getObvoLorService().upImg(parts),
                new BaseAppObserver<BaseBean<UploadBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<UploadBean> uploadBeanBaseBean) {
                        // The listener runs before the dialog is dismissed, so UI work in the
                        // callback happens while loading is still visible.
                        commonListener.onSuccess(uploadBeanBaseBean.getData().getUrl());
                        Loading.dismiss();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        Loading.dismiss();
                    }
                });
    }

    /**
     * 用户填写资料界面提交资料
     *
     * @param name
     * @param company
     * @param department
     * @param post
     * @param commonListener
     */
    public void commitAuthentication(Context context,
                                     String url,
                                     String name, String company, String department, String post,
                                     final CommonListener commonListener) {
        // Shown here and dismissed in whichever observer callback runs, on both branches.
        Loading.show(context, R.string.loading_commit);
        int uid = UserUtil.getInstance().getUid();

        String token = UserUtil.getInstance().getToken();
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        // The update branch runs only when the cached bean exists and is_worker equals 1. A null
        // bean or any other value, such as the 2 set after a success, takes the add branch. Both
        // calls send the same arguments.
        if (authenticationStatusBean != null && authenticationStatusBean.getIs_worker() == 1) {
            // 更新
            model.apiSubscribe(ObvoLorService.getObvoLorService().updateOtherWorkCert(uid, 3, name, company, department, post, url, token),
                    new BaseAppObserver<BaseBean>() {
                        @Override
                        public void onNext(@NonNull BaseBean baseBean) {
                            // Passes null; the fragment's onSuccess ignores the argument and
                            // advances to step 3.
                            commonListener.onSuccess(null);
                            Loading.dismiss();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // The listener is not notified on error, so the fragment stays on this
                            // step.
                            super.onError(e);
                            Loading.dismiss();
                        }
                    });

        } else {
            model.apiSubscribe(ObvoLorService.getObvoLorService().addOtherWorkCert(uid, 3, name, company, department, post, url, token),
                    new BaseAppObserver<BaseBean>() {
                        @Override
                        public void onNext(@NonNull BaseBean baseBean) {
                            // Same success handling as the update branch: notify, then dismiss.
                            commonListener.onSuccess(null);
                            Loading.dismiss();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Same error handling as the update branch: only the base handler and
                            // the dismiss run.
                            super.onError(e);
                            Loading.dismiss();
                        }
                    });
        }

    }
}
