/*
 * Loads and deletes a single group notice for GroupNoticeInfoActivity. getIntent reads noticeId,
 * identity and chatId from the intent and starts the first fetch. getGroupNotice publishes the
 * fetched notice, or null on failure with isEmpty set to mark the no-notice API error.
 * deleteGroupNotice finishes the activity with RESULT_OK once the server accepts the deletion.
 */
package com.obvolor.shijincollege.ui.group.noticeinfo;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.model.ApiException;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupNoticeBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class GroupNoticeInfoViewModel extends BaseViewModel<GroupNoticeInfoModel> {
    public int chatId;
    public int noticeId;
    //用户身份
    public int identity;
    //界面显示数据
    public MutableLiveData<GroupNoticeBean> mutableLiveData = new MutableLiveData<>();
    /**
     * Read by the observer only when mutableLiveData holds null; true means the API reported that
     * the notice does not exist.
     */
    public boolean isEmpty = false;

    public GroupNoticeInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupNoticeInfoModel createModel() {
        return new GroupNoticeInfoModel();
    }

    @Override
    public void getIntent(Activity activity) {
        chatId = activity.getIntent().getIntExtra("chatId",0);
        // A missing extra gives 0, which is sent to the server as the notice id.
        noticeId = activity.getIntent().getIntExtra("noticeId",0);
        // The default of 1 makes the activity hide the edit and delete buttons.
        identity = activity.getIntent().getIntExtra("identity",1);
        getGroupNotice();
    }

    public void getGroupNotice(){
        // Without a model there is no way to subscribe, so the call does nothing.
        if (model == null){
            return;
        }
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getNoticeInfo(noticeId, token),
                new BaseAppObserver<BaseBean<GroupNoticeBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<GroupNoticeBean> groupNoticeBeanBaseBean) {
                        // postValue runs the observer later on the main thread; if the data itself
                        // is null, the observer treats it as a failure using the current isEmpty.
                        mutableLiveData.postValue(groupNoticeBeanBaseBean.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException) {
                            if (((ApiException) e).isNoNotice()){
                                isEmpty = true;
                                // setValue notifies the observer immediately, so isEmpty must be
                                // assigned first for the observer to choose the empty state rather
                                // than the error state.
                                mutableLiveData.setValue(null);
                                return;
                            }
                        }
                        isEmpty = false;
                        mutableLiveData.setValue(null);
                    }
                });
    }

    //删除通知
    public void deleteGroupNotice(Activity activity) {
        Loading.show(activity,R.string.loading_delete);
        String token = UserUtil.getInstance().getToken();

        model.apiSubscribe(ObvoLorService.getObvoLorService().deleteNotice(noticeId,token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                Loading.dismiss();
                ToastUtil.showToast(R.string.loading_delete_success, 2);
                // RESULT_OK tells the launching screen that the notice was deleted.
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
}
