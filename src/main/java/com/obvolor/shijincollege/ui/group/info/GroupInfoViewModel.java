/*
 * Loads one group's details for the group info screen and works out the current user's role in
 * that group. getIntent reads chatId and groupId from the launching intent and then calls
 * getGroupInfo. getGroupInfo fetches the group with the stored token, caches the bean in
 * GroupUtil, computes identity, and posts the bean to mutableLiveData; on error it posts null.
 * applyGroup relies on that earlier load, because it reads the group id from the bean that
 * mutableLiveData holds.
 */
package com.obvolor.shijincollege.ui.group.info;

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

public class GroupInfoViewModel extends BaseViewModel<GroupInfoModel> {

    /**
     * groupId comes from the intent; newsType and liveType start at 0 and are not changed anywhere
     * in this class.
     */
    public int groupId, newsType = 0, liveType = 0;

    /**
     * Member type of the current user in the loaded group, or -1 when the user is not among its
     * members; formatIdentity sets it.
     */
    public int identity;
    public int chatId;

    /**
     * Holds the last loaded group; observers see null when the request fails.
     */
    public MutableLiveData<GroupBean> mutableLiveData;

    public GroupInfoViewModel(@NonNull Application application) {
        super(application);
        mutableLiveData = new MutableLiveData<>();
    }

    @Override
    public GroupInfoModel createModel() {
        return new GroupInfoModel();
    }

    @Override
    public void getIntent(Activity activity) {
        chatId = activity.getIntent().getIntExtra("chatId", 0);
        // A missing extra yields 0, and that 0 is still sent as the group id in the request.
        groupId = activity.getIntent().getIntExtra("groupId", 0);
        getGroupInfo(activity);
    }

    public void getGroupInfo(Activity activity) {
        // With no model yet, nothing is requested and mutableLiveData keeps its current value.
        if (model == null) {
            return;
        }
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getGroupInfo(groupId, token), new BaseAppObserver<BaseBean<GroupBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<GroupBean> groupBeanBaseBean) {
                // The bean is cached and identity is set before the value is posted, so observers
                // reacting to the post can already read both.
                GroupUtil.getInstance().setGroupBean(groupBeanBaseBean.getData());
                formatIdentity(groupBeanBaseBean.getData());
                mutableLiveData.postValue(groupBeanBaseBean.getData());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                mutableLiveData.postValue(null);
            }
        });
    }

    /**
     * Linear scan of the member list, comparing each uid with the logged-in user's uid; the first
     * match decides identity.
     */
    public void formatIdentity(GroupBean groupBean) {
        for (GroupBean.MemberDTO dto : groupBean.getMember()) {
            if (dto.getUid() == UserUtil.getInstance().getUid()) {
                identity = dto.getType();
                return;
            }
        }
        // Reached only when no member matched, including when the member list is empty.
        identity = -1;
    }

    public void applyGroup(Activity activity, CommonListener commonListener) {
        Loading.show(activity, R.string.loading_commit);
        String token = UserUtil.getInstance().getToken();
        // The group id is taken from the bean last set on mutableLiveData, so getGroupInfo must
        // have delivered a group first.
        model.apiSubscribe(ObvoLorService.getObvoLorService().applyGroup(mutableLiveData.getValue().getGroup_id(), token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                ToastUtil.showToast(R.string.find_group_apply_success, 2);
                // Changes the cached bean in place without posting it again, so observers are not
                // notified; commonListener is how the caller learns of the change.
                mutableLiveData.getValue().setIn_group(2);

                commonListener.onSuccess(null);
                // The loading dialog is dismissed on both the success and the error path.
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
