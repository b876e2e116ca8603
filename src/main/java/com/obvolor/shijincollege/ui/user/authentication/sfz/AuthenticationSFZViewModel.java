/*
 * Makes the SFZ screen's two network calls through the model's apiSubscribe. uploadPortrait wraps
 * a local file as a multipart part and returns the uploaded URL; commitAuthentication posts the
 * two URLs with the SFZ number, true name, uid and token. Each observer dismisses the shared
 * Loading dialog on success and on error, so the fragment does not dismiss it after these calls.
 */
package com.obvolor.shijincollege.ui.user.authentication.sfz;

import android.app.Application;
import android.content.Context;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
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

public class AuthenticationSFZViewModel extends BaseViewModel<AuthenticationSFZModel> {

    public AuthenticationSFZViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public AuthenticationSFZModel createModel() {
        return new AuthenticationSFZModel();
    }

    public void uploadPortrait(String filePath, final CommonListener<String> commonListener){
        File file = new File(filePath);
        // Builds a one-part form with the field name file and a URL-encoded file name, then passes
        // only its parts list to upImg.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requesBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        String fileName;
        try {
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            fileName = "aaa";
        }
        builder.addFormDataPart("file", fileName, requesBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        BaseAppObserver<BaseBean<UploadBean>> baseAppObserver = new BaseAppObserver<BaseBean<UploadBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<UploadBean> uploadBeanBaseBean) {
                // The callback runs before the dialog is dismissed and receives the url from the
                // response data.
                commonListener.onSuccess(uploadBeanBaseBean.getData().getUrl());
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors go to BaseAppObserver's handling and never call commonListener, so the
                // fragment's success path is not reached.
                super.onError(e);
                Loading.dismiss();
            }
        };
        model.apiSubscribe(ObvoLorService.getObvoLorService().upImg(parts), baseAppObserver);
    }

    public void commitAuthentication(Context context, String frontPath, String backPath, String
            sfzNumber, String realname, CommonListener commonListener){
        Loading.show(context, R.string.loading_commit);
        // uid and token are read from UserUtil when this method is called, not passed in by the
        // caller.
        int uid = UserUtil.getInstance().getUid();
        String token  = UserUtil.getInstance().getToken();
        BaseAppObserver<BaseBean> baseAppObserver = new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                // Passes null; the fragment's listener ignores the argument.
                commonListener.onSuccess(null);
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        };
        model.apiSubscribe(ObvoLorService.getObvoLorService()
                .addSfCert(uid, frontPath, backPath, sfzNumber, realname, token), baseAppObserver);
    }
}
