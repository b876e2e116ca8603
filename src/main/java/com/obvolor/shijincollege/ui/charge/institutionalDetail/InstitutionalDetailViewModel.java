/*
 * Loads one group's details for the institutional detail screen and exposes them through
 * mutableLiveData. getIntent reads the launch extras and starts getGroupInfo. The response is
 * stored in GroupUtil, the current user's role is derived into identity, and then the bean is
 * posted; null is posted on failure. applyGroup sends a join request for the group already held in
 * the LiveData and sets that held bean's in_group to 2.
 */
package com.obvolor.shijincollege.ui.charge.institutionalDetail;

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
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.GroupUtil;
import com.obvolor.shijincollege.utils.UserUtil;

/**
 *  机构详情
 */
public class InstitutionalDetailViewModel extends BaseViewModel<InstitutionalDetailModel> {

    public int groupId;
    public int liveType = 0;
    public int newsType = 0;
    public int chatId;
    //用户对该群组的身份 -1不在群
    public int identity;


    /**
     * Holds the loaded group, or null after a failed request. The activity reads null as the error
     * state.
     */
    public MutableLiveData<GroupBean> mutableLiveData = new MutableLiveData<>();

    public InstitutionalDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public InstitutionalDetailModel createModel() {
        return new InstitutionalDetailModel();
    }



    @Override
    public void getIntent(Activity activity) {
        //获取跳转过来的ID
        chatId = activity.getIntent().getIntExtra("chatId", 0);
        groupId = activity.getIntent().getIntExtra("groupId", 0);
        //临时写死
        groupId = 1040;
        // Starts the group request as soon as the extras are read.
        getGroupInfo(activity);
    }

    public void getGroupInfo(Activity activity) {
        // Without a model, nothing is posted, so observers receive no result from this call.
        if (model == null) {
            return;
        }
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getGroupInfo(groupId, token),
                new BaseAppObserver<BaseBean<GroupBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<GroupBean> groupBean) {
                        // The group is stored globally and identity is computed before posting, so
                        // observers reacting to the new value already see both.
                        GroupUtil.getInstance().setGroupBean(groupBean.getData());
                        formatIdentity(groupBean.getData());
                        mutableLiveData.postValue(groupBean.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Posting null lets the activity switch to its error page.
                        mutableLiveData.postValue(null);
                    }
                });
    }

    public void formatIdentity(GroupBean groupBean) {
        // Starts at -1 and keeps it if no member matches the current uid; the first match wins.
        // For example, with members uid 5 type 1 and uid 9 type 2, user 9 gets identity 2.
        identity = -1;
        for (GroupBean.MemberDTO member : groupBean.getMember()) {
            if (member.getUid() == UserUtil.getInstance().getUid()) {
                identity = member.getType();
                break;
            }
        }
    }

    /**
     * 申请加入群聊
     */
    public void applyGroup(Activity activity, CommonListener commonListener) {
        // Needs a loaded group, because the request reads the group id from the current LiveData
        // value.
        Loading.show(activity, R.string.loading_commit);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().applyGroup(
                mutableLiveData.getValue().getGroup_id(), token),
                new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        //不弹窗 弹toast
                        ToastUtil.showToast(R.string.find_group_apply_success, 2);
                        // Changes the held bean in place without posting, so LiveData observers
                        // are not notified. Callers learn of success through commonListener.
                        mutableLiveData.getValue().setIn_group(2);
                        commonListener.onSuccess(null);
                        Loading.dismiss();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // On failure only the loading dialog is closed, and the listener is not
                        // called.
                        Loading.dismiss();
                    }
                });
    }
}
