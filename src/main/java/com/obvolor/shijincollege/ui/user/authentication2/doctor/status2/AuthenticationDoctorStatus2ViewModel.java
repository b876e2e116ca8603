/*
 * Makes the two network calls for step two, both through model.apiSubscribe with a
 * BaseAppObserver. uploadPortrait posts a compressed image as a multipart form and hands back the
 * server's URL. commitAuthentication posts the step-one details plus that URL, choosing the update
 * or add endpoint from the cached status. Both dismiss the shared Loading dialog on a result or an
 * error. Errors go only to the base onError, so the caller's listener hears only about success.
 */
package com.obvolor.shijincollege.ui.user.authentication2.doctor.status2;

import android.app.Application;
import android.content.Context;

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

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class AuthenticationDoctorStatus2ViewModel extends BaseViewModel<BaseAppModel> {

    public AuthenticationDoctorStatus2ViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void uploadPortrait(String path, CommonListener<String> listener) {
        File file = new File(path);
        // Builds a form-type multipart body with a single part named "file". The file name is
        // URL-encoded as UTF-8, so temp.jpg stays temp.jpg and a space would become "+".
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String encodedFileName;
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        try {
            encodedFileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Every Java platform must support UTF-8, so this fallback name applies only if
            // encoding throws.
            encodedFileName = "aaa";
        }
        multipartBodyBuilder.addFormDataPart("file", encodedFileName, fileBody);
        // The parts are taken out of the built body because upImg takes a list of parts, not the
        // body itself.
        List<MultipartBody.Part> parts = multipartBodyBuilder.build().parts();

        model.apiSubscribe(ObvoLorService.getObvoLorService().upImg(parts), new BaseAppObserver<BaseBean<UploadBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<UploadBean> baseBean) {
                // The URL in the response's data is passed to the listener before the loading
                // dialog is dismissed.
                listener.onSuccess(baseBean.getData().getUrl());
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    public void commitAuthentication(Context context, String photoPath, String name, String hospital, String department, String professional, String post,
                                     CommonListener listener) {
        Loading.show(context, R.string.loading_commit);
        // The uid and token from UserUtil are sent with the request as well as the form values.
        int userId = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        // A cached bean whose is_worker is 1 takes the update endpoint. A null bean or any other
        // value takes the add endpoint. Both send the same arguments in the same order.
        if (authenticationStatusBean != null && authenticationStatusBean.getIs_worker() == 1) {
            model.apiSubscribe(ObvoLorService.getObvoLorService().updateDoctorWorkCert(userId, 1, name, hospital, department, professional,
                    post, photoPath, token), new BaseAppObserver<BaseBean>() {
                @Override
                public void onNext(@NonNull BaseBean baseBean) {
                    // The listener gets null because nothing from the response is passed on. The
                    // fragment's onSuccess does not use the argument.
                    listener.onSuccess(null);
                    Loading.dismiss();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    super.onError(e);
                    Loading.dismiss();
                }
            });
        } else {
            model.apiSubscribe(ObvoLorService.getObvoLorService().addDoctorWorkCert(userId, 1, name, hospital, department, professional,
                    post, photoPath, token), new BaseAppObserver<BaseBean>() {
                @Override
                public void onNext(@NonNull BaseBean baseBean) {
                    listener.onSuccess(null);
                    Loading.dismiss();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    super.onError(e);
                    Loading.dismiss();
                }
            });
        }
    }
}
