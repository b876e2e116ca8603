/*
 * Talks to the server for the second ID step: it uploads a single image, submits the certification
 * data, and requests a face certification. Each call goes through model.apiSubscribe with a
 * BaseAppObserver. Results come back through a CommonListener or, for face certification, are
 * stored straight into the AuthenticationSFZActivity. uploadPortrait and commitAuthentication
 * dismiss the loading dialog on both success and error.
 */
package com.obvolor.shijincollege.ui.user.authentication2.sfz.status2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.UploadBean;
import com.obvolor.shijincollege.net.bean.ZFBFaceBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.user.authentication2.sfz.AuthenticationSFZActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class AuthenticationSFZStatus2ViewModel extends BaseViewModel<BaseAppModel> {
    public AuthenticationSFZStatus2ViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void uploadPortrait(String portrait, CommonListener<String> commonListener){
        // portrait is a local file path, such as the one produced by the fragment's compression
        // step.
        File file = new File(portrait);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        // This fallback name is used only if UTF-8 encoding throws. Otherwise the encoded file
        // name is sent; for example, temp.jpg stays temp.jpg.
        String fileName = "aaa";
        try {
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The image goes in a form part named "file", and only the built parts list is handed to
        // upImg, not the whole multipart body.
        builder.addFormDataPart("file", fileName, body);
        List<MultipartBody.Part> imgList = builder.build().parts();
        model.apiSubscribe(ObvoLorService.getObvoLorService().upImg(imgList), new BaseAppObserver<BaseBean<UploadBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<UploadBean> baseBean) {
                // The listener receives only the uploaded image's URL from the response data.
                commonListener.onSuccess(baseBean.getData().getUrl());
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On error the listener is not called, so the caller's onSuccess never runs and
                // only the dialog is closed here.
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    /**
     * Submits the ID card photos, number and real name for verification.
     */
    public void commitAuthentication( Context activity,String front, String back, String sfzNumber, String trueName, CommonListener commonListener){
        Loading.show(activity,R.string.loading_commit);
        // uid and token come from UserUtil at call time. They are sent with the two photo URLs,
        // the number and the name, in addSfCert's argument order.
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addSfCert(uid,front,back,sfzNumber,trueName,token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean o) {
                // Success passes null because the response body is not inspected; any onNext
                // counts as acceptance.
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

    /**
     * Requests a face certification from the server and stores the returned certify id.
     */
    public void commitServerZFB(Activity activity, String bizCode, String sfzNumber, String certName){
        String token = UserUtil.getInstance().getToken();
        // The fixed URI string is sent as an argument along with the token, biz code, ID number
        // and name.
        model.apiSubscribe(ObvoLorService.getObvoLorService().aopUserCertify(token,bizCode,"obvolor://face?queryResult=true",sfzNumber,certName), new BaseAppObserver<BaseBean<ZFBFaceBean>>() {
            // On success the certify id is saved on the activity, which must therefore be an
            // AuthenticationSFZActivity.
            @Override
            public void onNext(@NonNull BaseBean<ZFBFaceBean> zfbFaceBeanBaseBean) {
                ((AuthenticationSFZActivity)activity).saveCertifyId(zfbFaceBeanBaseBean.getData().getCertify_id());
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("bizCode",bizCode);
                    jsonObject.put("url",zfbFaceBeanBaseBean.getData().getOpen_url());
                    jsonObject.put("certifyId",zfbFaceBeanBaseBean.getData().getCertify_id());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        });
    }
}
