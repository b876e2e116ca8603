/*
 * Holds the paging state and the target friendId that the fan list fragment sets, plus the list
 * live data that the fragment's adapter and observer share. List loads go through the model.
 * Follow and unfollow requests call the service directly, update the bean and FriendUtil on
 * success, and then notify the caller's listener.
 */
package com.obvolor.shijincollege.ui.member.friendinfo.fans;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class FriendInfoFansViewModel extends BaseViewModel<FriendInfoFansModel> {

    /**
     * Page numbering starts at 1. The fragment raises page for load-more and lowers it after a
     * failed load, and refreshDataList resets it.
     */
    public int page = 1;
    /**
     * Page size sent with every request. The fragment also uses it to decide when load-more has
     * run out.
     */
    public int num = 20;
    /**
     * Stays 0 until FriendInfoFansFragment.init copies it from the host activity.
     */
    public int friendId;

    public ArrayListLiveData<FriendBean> listLiveData = new ArrayListLiveData<FriendBean>();
    public FriendInfoFansViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public FriendInfoFansModel createModel() {
        return new FriendInfoFansModel();
    }

    public void refreshDataList() {
        page = 1;
        // Always asks for page 1 with isRefresh true, regardless of the page field's earlier
        // value.
        model.getDataList(1, num, friendId, listLiveData, true);
    }

    public void getDataList() {
        // Requests whatever page currently holds, with isRefresh false.
        model.getDataList(page, num, friendId, listLiveData, false);

    }

    /**
     * 移除好友
     */
    public void removeFriend(final FriendBean friendBean, final CommonListener listener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().cancelFriend(friendBean.uid ,token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // The bean and the FriendUtil store are updated before the listener runs, so the
                // fragment's success callback already sees the new state.
                friendBean.is_attention_he = 0;
                FriendUtil.deleteFriend(friendBean);

                listener.onSuccess(null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The base observer's error handling runs first, then the caller is told the
                // request failed.
                super.onError(e);
                listener.onFail(null);
            }
        });
    }

    /**
     * 添加好友
     */
    public void addFriend(final FriendBean friendBean, final CommonListener listener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addFriend(friendBean.getFriendBeanId() ,token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // Follows the same order as removeFriend: mark the bean, add it to FriendUtil,
                // then report success.
                friendBean.is_attention_he = 1;
                FriendUtil.addFriend(friendBean);

                listener.onSuccess(null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                listener.onFail(null);
            }
        });
    }


}
