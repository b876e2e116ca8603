/*
 * Makes the two network calls of the work-certificate step: uploading the image file as multipart
 * form data, and submitting the uploaded address together with the stored user id and token. Both
 * calls go through the model's apiSubscribe, report success to a CommonListener and dismiss the
 * loading indicator. On error only the base observer's handling runs, then the indicator is
 * dismissed, and the listener is not called. The upload call dismisses an indicator that its
 * caller showed, while commitAuthentication shows its own.
 */
package com.obvolor.shijincollege.ui.user.authentication.work;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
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

public class AuthenticationWorkViewModel extends BaseViewModel<AuthenticationWorkModel> {

    public AuthenticationWorkViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public AuthenticationWorkModel createModel() {
        return new AuthenticationWorkModel();
    }

    /**
     * Sends the file at path as the form part named "file" and passes the URL from the response
     * data to onSuccess.
     */
    public void uploadWorkImage(Context context, String path, final CommonListener<String> commonListener) {
        File file = new File(path);

        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // 单张图片处理
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // This name is used only if UTF-8 encoding throws.
        String filename = "aaa";
        try {
            // URL-encodes the file name; for example, the fragment's temp.jpg stays temp.jpg
            // because it has no reserved characters.
            filename = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        multipartBody.addFormDataPart("file", filename, imageBody);

        // Only the built parts are passed on; the service call assembles the request from them.
        List<MultipartBody.Part> parts = multipartBody.build().parts();
        model.apiSubscribe(ObvoLorService.getObvoLorService().upImg(parts), new BaseAppObserver<BaseBean<UploadBean>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean<UploadBean> uploadBeanBaseBean) {
                commonListener.onSuccess(uploadBeanBaseBean.getData().getUrl());
                Loading.dismiss();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    /**
     * Treats any response that reaches onNext as success without reading its body, and calls the
     * listener with null.
     */
    public void commitAuthentication(Context context, String path, final CommonListener commonListener) {
        Loading.show(context, R.string.loading_commit);
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();

        model.apiSubscribe(ObvoLorService.getObvoLorService().addWorkCert(uid, path, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean baseBean) {
                commonListener.onSuccess(null);
                Loading.dismiss();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }
}
