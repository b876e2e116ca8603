/*
 * Creates or edits a group notice for the current group and then records it locally as a group
 * chat message. The group comes from GroupUtil, and an existing notice comes from the launching
 * intent into mutableLiveData; both edit overloads read that notice's id. On success, each
 * overload shows a toast, calls addMessageDB, sets RESULT_OK and finishes the activity. The image
 * overloads first upload the file and then chain the add or edit request with flatMap, carrying
 * the uploaded URL through a one-element array. Edits also post a sticky REFRESH_NOTICE_INFO
 * event, which GroupNoticeInfoActivity handles by reloading the notice.
 */
package com.obvolor.shijincollege.ui.group.noticeedit;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.GetGroupMessageListMessageEvent;
import com.obvolor.shijincollege.model.eventbus.RefreshNoticeInfoMessageEvent;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.GroupNoticeBean;
import com.obvolor.shijincollege.net.bean.UploadBean;
import com.obvolor.shijincollege.utils.GroupUtil;
import com.obvolor.shijincollege.utils.MessageGroupUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.RongCloudUtil;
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

public class GroupNoticeEditViewModel extends BaseViewModel<GroupNoticeEditModel> {
    //工会
    public GroupBean groupBean;
    //界面显示数据
    public MutableLiveData<GroupNoticeBean> mutableLiveData = new MutableLiveData<>();

    public GroupNoticeEditViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupNoticeEditModel createModel() {
        return new GroupNoticeEditModel();
    }

    @Override
    public void getIntent(Activity activity) {
        // The group is taken from the GroupUtil singleton rather than the intent, so it is
        // whichever group GroupUtil currently holds; both add overloads and addMessageDB use it.
        groupBean = GroupUtil.getInstance().getGroupBean();
        // GroupNoticeInfoActivity puts this extra when the user edits a notice; when creating a
        // new notice it is absent and mutableLiveData stays unset, but both edit overloads require
        // it to be set.
        GroupNoticeBean groupNoticeBean = activity.getIntent().getParcelableExtra("noticeBean");
        if (groupNoticeBean != null) {
            // postValue delivers on the main thread later, so getValue() called immediately after
            // may still return the old value.
            mutableLiveData.postValue(groupNoticeBean);
        }
    }

    public void addNotice(Activity activity, final String commit) {
        Loading.show(activity, R.string.loading_commit);
        String token = UserUtil.getInstance().getToken();
        // For a text-only notice the image argument is null; the id that the server returns in
        // getData() becomes the notice id stored in the local message.
        model.apiSubscribe(ObvoLorService.getObvoLorService().addNotice(groupBean.getGroup_id(),commit,null,token), new BaseAppObserver<BaseBean<GroupNoticeBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<GroupNoticeBean> groupNoticeBeanBaseBean) {
                ToastUtil.showToast(R.string.loading_create_success, 2);
                //添加到消息中
                addMessageDB(commit,"",groupNoticeBeanBaseBean.getData().getId(),groupBean);

                Loading.dismiss();
                // RESULT_OK tells the launching screen that a notice was created.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }


    public void addNotice(Activity activity, final String commit, String filePath) {
        //上传图片用
        final String[] path = new String[1];

        File file = new File(filePath);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The body is always labelled image/jpg whatever the file's real format, and it is
        // streamed from the file on disk.
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        String fileName = null;
        try {
            // URL-encoding keeps non-ASCII or spaced names valid in the multipart header; for
            // example "a b.jpg" becomes "a+b.jpg".
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Java guarantees UTF-8 support, so this fallback is not expected to run.
            fileName = "aaa";
        }
        builder.addFormDataPart("file", fileName, imageBody);
        // upImg takes the list of parts, which here holds the single "file" part.
        List<MultipartBody.Part> parts = builder.build().parts();

        // Both requests run on the io scheduler, and the second observeOn(io) keeps the flatMap
        // there; results switch to the main thread before the observer, so the toast and activity
        // calls run on the UI thread. If the upload fails, flatMap is skipped and onError receives
        // the upload error.
        ObvoLorService.getObvoLorService().upImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseBean<UploadBean>, ObservableSource<BaseBean<GroupNoticeBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<GroupNoticeBean>> apply(@NonNull BaseBean<UploadBean> uploadBeanBaseBean) throws Exception {
                        UserUtil.getInstance().getUid();
                        String token =  UserUtil.getInstance().getToken();

                        // The URL is saved in the one-element array because an anonymous class can
                        // only capture effectively final locals; onNext later reads it to build
                        // the local message.
                        path[0] = uploadBeanBaseBean.getData().getUrl();
                        return ObvoLorService.getObvoLorService().addNotice(groupBean.getGroup_id(),commit,path[0],token);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<GroupNoticeBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<GroupNoticeBean> commentListBeanBaseBean) {
                        // This overload does not call Loading.show itself; dismiss is still called
                        // here and in onError.
                        Loading.dismiss();
                        ToastUtil.showToast(R.string.loading_create_success, 2);
                        //添加到消息中
                        addMessageDB(commit,path[0],commentListBeanBaseBean.getData().getId(),groupBean);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Loading.dismiss();
                        super.onError(e);
                    }
                });
    }

    //创建编辑
    public void editNotice(Activity activity, final String commit) {
        Loading.show(activity, R.string.loading_commit);
        String token = UserUtil.getInstance().getToken();
        // Requires mutableLiveData to hold the notice passed in through the intent; its id names
        // the notice to update on the server.
        int id = mutableLiveData.getValue().getId();
        String path = "";
        try {
            // Keeps the notice's current first image. If imgs is null or empty, the swallowed
            // exception leaves path as "", so the edit sends no image.
            path = mutableLiveData.getValue().getImgs().get(0);
        } catch (Exception e) {
        }
        // A raw BaseBean is used because the edit response data is not read.
        model.apiSubscribe(ObvoLorService.getObvoLorService().editNotice(id,commit,path,token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                ToastUtil.showToast(R.string.loading_edit_success, 2);
                //添加到消息中
                addMessageDB(commit,"",id,groupBean);
                Loading.dismiss();
                //【发送eventbus通知】刷新界面！
                EventBus.getDefault().postSticky(RefreshNoticeInfoMessageEvent.getInstance(EventBusMessageEnum.REFRESH_NOTICE_INFO));

                // RESULT_OK lets GroupNoticeInfoActivity set its bEdit flag.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    //创建编辑
    public void editNotice(Activity activity, final String commit, String filePath) {
        // This overload replaces the notice image: the new file is uploaded, and its URL is sent
        // in the edit request.
        final String[] path = new String[1];
        Loading.show(activity, R.string.loading_commit);
        File file = new File(filePath);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        String fileName = null;
        try {
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            fileName = "aaa";
        }
        builder.addFormDataPart("file", fileName, imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();

        ObvoLorService.getObvoLorService().upImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseBean<UploadBean>, ObservableSource<BaseBean>>() {
                    @Override
                    public ObservableSource<BaseBean> apply(@NonNull BaseBean<UploadBean> uploadBeanBaseBean) throws Exception {
                        String token =  UserUtil.getInstance().getToken();
                        path[0] = uploadBeanBaseBean.getData().getUrl();
                        // The notice id is read on the io thread inside flatMap; LiveData getValue
                        // can be read from any thread.
                        int id = mutableLiveData.getValue().getId();
                        return ObvoLorService.getObvoLorService().editNotice(id,commit,path[0],token);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        Loading.dismiss();
                        ToastUtil.showToast(R.string.loading_edit_success, 2);
                        //添加到消息中
                        addMessageDB(commit,path[0],mutableLiveData.getValue().getId(),groupBean);
                        //【发送eventbus通知】刷新界面！
                        EventBus.getDefault().postSticky(RefreshNoticeInfoMessageEvent.getInstance(EventBusMessageEnum.REFRESH_NOTICE_INFO));

                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Loading.dismiss();
                        super.onError(e);
                    }
                });
    }

    //添加 通知消息到 消息列表中
    public void addMessageDB(String commit, String path, int id, GroupBean groupBean) {
        //数据库添加消息 ！
        DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.createNoticeMessageListBean(commit,groupBean);
        //先添加到表中
        MessageGroupUtil.updateMessageListItemDB(dataBaseMessageListBean);
        //添加到内存中
        MessageGroupUtil.updateMessageListData(dataBaseMessageListBean);
        //【通知 -- 主动刷新界面】 -- 刷新消息列表内容！
        EventBus.getDefault().postSticky(GetGroupMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_GROUP_MESSAGE_LIST));


        //普通消息设置
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.createNoticeMessageBean(commit,path,id,groupBean);
        // The list entry is written and broadcast before the message itself is stored; the message
        // bean carries the text, the image path and the notice id.
        MessageUtil.addDataMessageDB(dataBaseMessageBean);
        //发送给融云SDK : outgoing = false
        RongCloudUtil.getInstance().onGroupReceiveMessage(dataBaseMessageBean,false,2,"");
    }
}
