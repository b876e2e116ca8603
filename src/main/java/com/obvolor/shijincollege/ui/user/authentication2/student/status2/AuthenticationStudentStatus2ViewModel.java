/*
 * Makes the network calls of the second student step through BaseAppModel.apiSubscribe: uploading
 * the compressed photo as multipart form data, and submitting the certification. Each call reports
 * success through a CommonListener and dismisses the Loading dialog on both success and error.
 * commitAuthentication reads uid, token and the cached authentication status from UserUtil, and
 * uses is_worker to choose between the update and add endpoints.
 */
package com.obvolor.shijincollege.ui.user.authentication2.student.status2;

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

/**
 * Describe：学生认证-状态2
 */
public class AuthenticationStudentStatus2ViewModel extends BaseViewModel<BaseAppModel> {
    public AuthenticationStudentStatus2ViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    /**
     * 上传图像
     */
    public void uploadPortrait(String urlString, CommonListener<String> commonListener) {
        // Builds a single form part named file with type image/jpg from the local path. The file
        // name is URL-encoded as UTF-8, so temp.jpg stays temp.jpg; aaa is used only if the
        // encoding throws.
        File file = new File(urlString);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        String filename = null;
        try {
            filename = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            filename = "aaa";
        }
        builder.addFormDataPart("file", filename, requestBody);
        // Only the list of parts is passed on, because upImg takes the parts list rather than the
        // built body.
        List<MultipartBody.Part> parts = builder.build().parts();

        model.apiSubscribe(ObvoLorService.getObvoLorService().upImg(parts), new BaseAppObserver<BaseBean<UploadBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<UploadBean> listBaseBean) {
                // The URL reaches the listener before the dialog is dismissed. On error the
                // listener is not called, so the fragment's photo view stays unchanged.
                commonListener.onSuccess(listBaseBean.getData().getUrl());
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
     * Shows Loading itself, whereas uploadPortrait expects its caller to have shown it. Both
     * endpoints get identical arguments, including the fixed 2 after uid.
     */
    public void commitAuthentication(
            Context context,
            String photoPath,
            String name,
            String school,
            String marjo,
            String education,
            String date,
            CommonListener commonListener) {
        Loading.show(context, R.string.loading_commit);
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        // is_worker 1 in the cached status selects updateStudentWorkCert. A null bean or any other
        // value selects addStudentWorkCert.
        if (authenticationStatusBean != null && authenticationStatusBean.getIs_worker() == 1){
            model.apiSubscribe(ObvoLorService.getObvoLorService().updateStudentWorkCert(
                    uid,
                    2,
                    name,
                    school,
                    marjo,
                    education,
                    date,
                    photoPath,
                    token
            ), new BaseAppObserver<BaseBean>() {
                @Override
                public void onNext(@NonNull BaseBean baseBean) {
                    // onSuccess receives null; callers use it only as a completion signal.
                    commonListener.onSuccess(null);
                    Loading.dismiss();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Errors go to BaseAppObserver's handling, and the listener's onFail is never
                    // called here, so the fragment's onFail override does not run for request
                    // errors.
                    super.onError(e);
                    Loading.dismiss();
                }
            });
        } else {
            model.apiSubscribe(ObvoLorService.getObvoLorService().addStudentWorkCert(
                    uid,
                    2,
                    name,
                    school,
                    marjo,
                    education,
                    date,
                    photoPath,
                    token
            ), new BaseAppObserver<BaseBean>() {
                @Override
                public void onNext(@NonNull BaseBean baseBean) {
                    commonListener.onSuccess(null);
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
