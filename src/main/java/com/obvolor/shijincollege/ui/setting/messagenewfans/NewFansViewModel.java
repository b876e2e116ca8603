/*
 * Holds the paging state and the row list for the new-follower screen and sends its requests to
 * the service. getNewFansList requests the current page of "focus" messages and appends it.
 * refreshFansList resets to page 1 and replaces the list. The activity changes page itself around
 * load-more. addFriend and removeFriend send the follow or unfollow request, update the row bean
 * and the friend cache in place, and report back through a CommonListener so the caller can
 * refresh the list.
 */
package com.obvolor.shijincollege.ui.setting.messagenewfans;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FansMessageBean;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.net.bean.SettingMessageDataBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

public class NewFansViewModel extends BaseViewModel<NewFansModel> {
    /**
     * Page counter starting at 1. The activity increments it for load-more and decrements it after
     * a failed load.
     */
    public int page= 1;
    /**
     * Page size. The activity's observer also compares the row count with it to decide whether
     * more pages remain.
     */
    public int num = 10;
    /**
     * Holds the adapter's rows. Its state values drive the activity's footer and LoadSir views.
     */
    public ArrayListLiveData<SettingMessageBean<FansMessageBean>> fansLiveData
            = new ArrayListLiveData<>();

    public NewFansViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public NewFansModel createModel() {
        return new NewFansModel();
    }
    /**
     * Reloads page 1 and replaces the list; an empty result is set as a failure, so with no rows
     * loaded the error view shows instead of the empty view.
     */
    public void refreshFansList(){
        page = 1;
        String token = UserUtil.getInstance().getToken();
        // Same request as getNewFansList, but onNext replaces the rows with setList instead of
        // appending.
        Observable<BaseBean<SettingMessageDataBean<SettingMessageBean<FansMessageBean>>>> call = ObvoLorService.getObvoLorService().getNewFansMsgList(page,
                num, 3, "focus", token);
        model.apiSubscribe(call, new BaseAppObserver<BaseBean<SettingMessageDataBean<SettingMessageBean<FansMessageBean>>>>() {
            @Override
            public void onNext(@NotNull BaseBean<SettingMessageDataBean<SettingMessageBean<FansMessageBean>>> myZanListBaseBean) {
                if (myZanListBaseBean.getData().getList().size() > 0) {
                    fansLiveData.setList(myZanListBaseBean.getData().getList());
                } else {
                    fansLiveData.setFail();
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                fansLiveData.setFail();
            }
        });

    }

    /**
     * Requests whatever page is set and leaves page alone, so callers adjust it first. A non-empty
     * result is appended. An empty one sets no-more and leaves the rows unchanged.
     */
    public void getNewFansList() {
        String token = UserUtil.getInstance().getToken();
        Observable<BaseBean<SettingMessageDataBean<SettingMessageBean<FansMessageBean>>>> call = ObvoLorService.getObvoLorService().getNewFansMsgList(page,
                num, 3, "focus", token);
        model.apiSubscribe(call, new BaseAppObserver<BaseBean<SettingMessageDataBean<SettingMessageBean<FansMessageBean>>>>() {
            @Override
            public void onNext(@NotNull BaseBean<SettingMessageDataBean<SettingMessageBean<FansMessageBean>>> myZanListBaseBean) {
                if (myZanListBaseBean.getData().getList().size() > 0) {
                    fansLiveData.addList(myZanListBaseBean.getData().getList());
                } else {
                    fansLiveData.setNoMore();
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                // Network or response errors set the fail state, which the activity uses to roll
                // page back.
                fansLiveData.setFail();
            }
        });
    }

    /**
     * On success, is_attention_he on the relationship becomes 0 and both flags are copied to
     * member_info, so the bean and the friend cache agree. The row object is changed in place,
     * which is why the activity only needs to refresh. On failure only listener.onFail runs, and
     * the flags stay as they were.
     */
    public void removeFriend(final FansMessageBean fansBean, final CommonListener listener) {
        String token = UserUtil.getInstance().getToken();
        Observable<BaseBean> observable = ObvoLorService.getObvoLorService().cancelFriend(fansBean.getMember_info().getFriendBeanId(), token);

        model.apiSubscribe(observable, new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                fansBean.getRelationship().setIs_attention_he(0);
                fansBean.getMember_info().setIs_attention_he(fansBean.getRelationship().getIs_attention_he());
                fansBean.getMember_info().setIs_attention_me(fansBean.getRelationship().getIs_attention_me());

                //更新好友列表
                FriendUtil.deleteFriend(fansBean.getMember_info());
                listener.onSuccess(null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                listener.onFail(null);
            }
        });
    }

    /**
     * Mirrors removeFriend. It sets is_attention_he to 1, copies both flags to member_info, adds
     * the member to the friend cache, then calls onSuccess.
     */
    public void addFriend(final FansMessageBean fansBean, final CommonListener listener) {
        String token = UserUtil.getInstance().getToken();
        Observable<BaseBean> observable = ObvoLorService.getObvoLorService().addFriend(fansBean.getMember_info().getFriendBeanId(), token);

        model.apiSubscribe(observable, new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                fansBean.getRelationship().setIs_attention_he(1);
                fansBean.getMember_info().setIs_attention_he(fansBean.getRelationship().getIs_attention_he());
                fansBean.getMember_info().setIs_attention_me(fansBean.getRelationship().getIs_attention_me());

                //更新好友列表
                FriendUtil.addFriend(fansBean.getMember_info());
                listener.onSuccess(null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                listener.onFail(null);
            }
        });
    }
}
