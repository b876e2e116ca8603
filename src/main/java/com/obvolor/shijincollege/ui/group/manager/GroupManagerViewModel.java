/*
 * Holds the group bean shown by GroupManagerActivity and uploads a new group avatar. getGroupBean
 * copies the bean from GroupUtil into mutableLiveData, and the activity both observes that value
 * and edits it in place. uploadPortrait resolves the URI to a file and sends it as a multipart
 * upload. It then chains a setGroup call with the returned URL. On the main thread, it updates the
 * local message list on a pool thread, reports the URL to the listener and closes the loading
 * indicator.
 */
package com.obvolor.shijincollege.ui.group.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.GetGroupMessageListMessageEvent;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.UploadBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.GroupUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class GroupManagerViewModel extends BaseViewModel<GroupManagerModel> {

    public MutableLiveData<GroupBean> mutableLiveData = new MutableLiveData<>();

    public GroupManagerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Nothing is read from the launching intent.
     */
    @Override
    public void getIntent(Activity activity) {

    }

    @Override
    public GroupManagerModel createModel() {
        return new GroupManagerModel();
    }

    public void getGroupBean() {
        GroupBean groupBean = GroupUtil.getInstance().getGroupBean();
        // A null shared bean posts nothing, so the observer is not called and the page keeps its
        // previous content.
        if (groupBean != null)
            mutableLiveData.postValue(groupBean);
    }

    /**
     * 修改头像
     */
    public void uploadPortrait(Context context, int groupId, Uri uri, CommonListener<String> listener) {

        // The loading indicator is shown first and dismissed on each exit path: when no file is
        // found, in onNext and in onError.
        Loading.show(context, R.string.loading_upload_file);
        File file = FileUtil.getFilePathByUri(context, uri);
        if (file == null) {
            Loading.dismiss();
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        String fileName;
        try {
            // The file name is URL-encoded for the form part. UTF-8 is a charset every Java
            // runtime supports, so the placeholder name in the catch block is only a formal
            // fallback.
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            fileName = "aaa";
        }
        builder.addFormDataPart("file", fileName, requestBody);
        List<MultipartBody.Part> part = builder.build().parts();
        // A one-element array lets the anonymous callbacks below store and read the uploaded URL,
        // which a plain local variable captured by them could not do.
        final String[] path = new String[1];
        ObvoLorService.getObvoLorService().upImg(part)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseBean<UploadBean>, ObservableSource<BaseBean>>() {
                    @Override
                    public ObservableSource<BaseBean> apply(@NonNull BaseBean<UploadBean> uploadBeanBaseBean) throws Exception {
                        int uid = UserUtil.getInstance().getUid();
                        String token = UserUtil.getInstance().getToken();
                        // The URL from the upload response becomes the group's avatar. setGroup
                        // receives only the group id, this path and the token, with the other
                        // fields passed as null.
                        path[0] = uploadBeanBaseBean.getData().getUrl();
                        return ObvoLorService.getObvoLorService().setGroup(groupId, null, path[0], null, token);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean body) {
                        // The database update and the event run on a pool thread. The listener is
                        // called right away without waiting for them.
                        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                int uid = UserUtil.getInstance().getUid();
                                // Updates the cached message-list avatar of this group for the
                                // current user.
                                DataBaseLogic.getInstance().getMessageListDao().updateHeadWitLocalUserId(uid, groupId, path[0], 2);

                                MessageUtil.updateGroupInfo(groupId, null, path[0], -1);
                                // A sticky post is also delivered to subscribers that register
                                // later, so the group message list can reload even if it is not
                                // listening yet.
                                EventBus.getDefault().postSticky(GetGroupMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_GROUP_MESSAGE_LIST));
                            }
                        });

                        listener.onSuccess(path[0]);
                        Loading.dismiss();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Shows an error toast and then passes the error on to the base observer's
                        // handling.
                        ToastUtil.showToast("裁剪出错了，请重试", 3);
                        Loading.dismiss();
                        super.onError(t);
                    }
                });
    }
}
