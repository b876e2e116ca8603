/*
 * Sends the post-registration profile (name, sex, password) and uploads a cropped avatar through
 * the ObvoLor service, using the uid and token stored in UserUtil. Registration checks its inputs
 * again and shows a loading dialog. On success it refreshes the cached user info and replaces the
 * calling screen with MainActivity. The avatar path chains two requests: a multipart image upload,
 * then saving the returned URL as the user's avatar. The URL reaches the caller only after both
 * requests succeed.
 */
package com.obvolor.shijincollege.ui.user.userInfo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorInterface;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.UploadBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.main.MainActivity;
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

public class LoginUserInfoViewModel extends BaseViewModel<LoginUserInfoModel> {

    public LoginUserInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public LoginUserInfoModel createModel() {
        return new LoginUserInfoModel();
    }

    // 提交注册后的用户信息
    public void clickCommitRegister(Activity activity, String username, int sex,
            String firstPassword, String repeatPassword) {

        // Repeats the activity's empty and match checks for any caller. Each failure shows a toast
        // and returns before the loading dialog opens, so no dismiss is needed.
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showToast(R.string.check_empty_username, 3);
            return;
        }
        if (TextUtils.isEmpty(firstPassword)) {
            ToastUtil.showToast(R.string.check_empty_password, 3);
            return;
        }
        if (TextUtils.isEmpty(repeatPassword)) {
            ToastUtil.showToast(R.string.check_empty_password, 3);
            return;
        }
        if (!firstPassword.equals(repeatPassword)) {
            ToastUtil.showToast(R.string.check_repeat_password, 3);
            return;
        }
        // This dialog is closed in both onNext and onError of the observer below.
        Loading.show(activity, R.string.loading_set_user_info);
        ObvoLorInterface obvoLorService = ObvoLorService.getObvoLorService();
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        this.model.apiSubscribe(obvoLorService.userEditForReg(firstPassword, uid, username, sex,token),
                new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        Loading.dismiss();
                        UserUtil.getInstance().updateUserInfo();
                        // goMain finishes the activity it is given, which is why this method takes
                        // an Activity rather than a Context.
                        goMain(activity);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        Loading.dismiss();
                    }
                });
    }

    public void uploadPortrait(Context activity, Uri fileUri, CommonListener<String> commonListener) {
        // Loading is shown before the file lookup, so the early return below must dismiss it
        // itself.
        Loading.show(activity, R.string.loading_upload_file);
        // A one-element array lets the flatMap callback store the uploaded URL where the later
        // onNext can read it. Anonymous classes can only capture effectively final locals, so a
        // plain String variable cannot be reassigned here.
        String[] path = new String[1];
        File file = FileUtil.getFilePathByUri(activity,fileUri);
        if (file == null) {
            Loading.dismiss();
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        final RequestBody requestBody = RequestBody
                .create(MediaType.parse("image/jpg"), file);
        String name;
        try {
            // URL-encodes the file name as UTF-8 for the form-data part header; for example, a
            // space in the name becomes a plus sign.
            name = URLEncoder.encode(file.getName(),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            name = "aaa";
        }
        builder.addFormDataPart("file", name , requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        // Both the upload and the chained avatar edit run on the IO scheduler. Only the final
        // result is switched to the main thread for the observer.
        ObvoLorService.getObvoLorService().upImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).flatMap(
                new Function<BaseBean<UploadBean>, ObservableSource<BaseBean>>() {
                    @Override
                    public ObservableSource<BaseBean> apply(
                            @io.reactivex.annotations.NonNull BaseBean<UploadBean> bean)
                            throws Exception {
                        int uid = UserUtil.getInstance().getUid();
                        String token = UserUtil.getInstance().getToken();
                        // Any exception thrown in this function, including one while reading the
                        // upload response, goes to the observer's onError instead of escaping.
                        path[0] = bean.getData().getUrl();
                        return ObvoLorService.getObvoLorService().userAvatarEdit(uid,path[0],token);
                    }
                    // 最终下流会在主线程中收到解包后的变换后的数据
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                // Reports the uploaded image URL to the caller, not the avatar-edit response;
                // path[0] was filled in flatMap before this runs.
                commonListener.onSuccess(path[0]);
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failure in either request, upload or avatar edit, ends here with the same
                // toast before the loading dialog closes.
                ToastUtil.showToast( "裁剪出错了，请重试", 3);
                Loading.dismiss();
                super.onError(e);
            }
        });
    }


    private void goMain(Activity activity) {
        // Opens MainActivity and finishes the given activity, so the registration-info screen
        // leaves the back stack.
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }


}
