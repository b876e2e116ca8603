/*
 * Backs the new-group screen. uploadPortrait sends a picked image as a multipart form part and
 * stores the returned address in url. createGroup later sends url together with ids, the name, the
 * content and the user token to create the group. url is only filled by a successful upload and
 * ids is a public field set from outside, so either may still be null when createGroup runs. On
 * success, invitation screens are closed, a creation message is written to the message list, and
 * the new group's chat replaces the calling activity.
 */
package com.obvolor.shijincollege.ui.group.newgroupinfo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.model.SendMessageBean;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.UploadBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.member.invitation.MemberInvitationActivity;
import com.obvolor.shijincollege.utils.MessageGroupUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class NewGroupInfoViewModel extends BaseViewModel<BaseAppModel> {
    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public NewGroupInfoViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    /**
     * Set from outside before createGroup and passed to the create call unchanged.
     */
    public String ids;
    /**
     * Filled by a successful uploadPortrait; until then it is null, and createGroup sends whatever
     * value it holds.
     */
    public String url;


    public void createGroup(Activity activity, String name, String content) {
        String token = UserUtil.getInstance().getToken();

        // Both callbacks dismiss the shared loading dialog, which this method does not show
        // itself.
        model.apiSubscribe(
                ObvoLorService.getObvoLorService().createGroup(name, url, ids, content, token),
                new BaseAppObserver<BaseBean<GroupBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<GroupBean> bean) {
                        // 创建成功直接跳转到群聊、添加的页面销毁
                        for (Activity item : AppUtil.getActivities()) {
                            if (item instanceof MemberInvitationActivity) {
                                item.finish();
                            }
                        }
                        // The system message is first written to the database and then pushed to
                        // the list data, so the new group shows up with a creation notice before
                        // the chat opens.
                        DataBaseMessageListBean messageListBean = MessageUtil.groupSendToDBListMessage(SendMessageBean.newSystemInstance(ResUtil.getString(R.string.group_info_create)), bean.getData());
                        MessageGroupUtil.updateMessageListItemDB(messageListBean);
                        MessageGroupUtil.updateMessageListData(messageListBean);
                        Intent intent = new Intent(activity, GroupChatActivity.class);
                        intent.putExtra("groupBean", bean.getData());
                        activity.startActivity(intent);
                        // Finishing the calling activity after starting the chat keeps this form
                        // off the back stack.
                        activity.finish();
                        Loading.dismiss();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        Loading.dismiss();
                    }
                });

    }


    public void uploadPortrait(Context context, Uri uri, CommonListener<String> listener) {
        Loading.show(context, R.string.loading_upload_file);
        // If the Uri cannot be resolved to a file, the dialog is closed and the method returns
        // without calling listener, so the caller hears neither success nor failure.
        File file = FileUtil.getFilePathByUri(context, uri);
        if (file == null) {
            Loading.dismiss();
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part is always labelled image/jpg, whatever the picked file's real type.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        // This fallback name is kept only if URL-encoding the real name throws; with UTF-8 the
        // encoded name is used, e.g. a file called my photo.jpg is sent as my+photo.jpg.
        String encodeFileName = "aaa";
        try {
            encodeFileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        builder.addFormDataPart("file", encodeFileName, body);
        List<MultipartBody.Part> parts = builder.build().parts();

        // Unlike createGroup, this call sets its own threads: the request runs on the IO scheduler
        // and the callbacks on the main thread, so url and listener are touched on the UI thread.
        ObvoLorService.getObvoLorService().upImg(parts).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<UploadBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<UploadBean> uploadBeanBaseBean) {
                        Loading.dismiss();
                        // Storing the address here is what makes a later createGroup send the
                        // portrait.
                        url = uploadBeanBaseBean.getData().getUrl();
                        listener.onSuccess(uploadBeanBaseBean.getData().getUrl());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure only a toast is shown; listener is not told.
                        Loading.dismiss();
                        ToastUtil.showToast("裁剪出错了，请重试", 3);
                        super.onError(e);
                    }
                });


    }
}
