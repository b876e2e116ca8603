/*
 * Keeps the current user's friends in memory and publishes a phone-filtered view of them through
 * myFriendsLiveData. getFriendList replaces friendBeanArrayList with the server's list, copies it
 * into FriendUtil and then calls filter("") to publish every entry. filter can be called again
 * later with a key to narrow that same in-memory list, and no request is made for it. removeFriend
 * asks the server to cancel one friend and reports the outcome through the given CommonListener.
 */
package com.obvolor.shijincollege.ui.member.friendlist;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.member.myfriends.MyFriendsModel;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * description : 我的朋友viewModel
 */
public class FriendListViewModel extends BaseViewModel<MyFriendsModel> {
    /**
     * page stays 1 and num is 10000, so getFriendList fetches the whole list in one request and no
     * code here pages through it.
     */
    public int page = 1;
    public int num = 10000;

    /**
     * Holds the unfiltered list from the last successful fetch, and filter always reads from this
     * list.
     */
    public ArrayList<FriendBean> friendBeanArrayList;
    public ArrayListLiveData<FriendBean> myFriendsLiveData;

    public FriendListViewModel(@NonNull Application application) {
        super(application);

        friendBeanArrayList = new ArrayList<>();
        myFriendsLiveData = new ArrayListLiveData<>();
    }

    @Override
    public MyFriendsModel createModel() {
        return new MyFriendsModel();
    }

    public void getFriendList() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService()
                .getMyFriends(page, num, token), new BaseAppObserver<BaseBean<ArrayList<FriendBean>>>() {
            @Override
            public void onNext(@NotNull BaseBean<ArrayList<FriendBean>> bean) {
                // Clearing before addAll replaces the list instead of appending to it, so calling
                // getFriendList twice does not duplicate entries.
                friendBeanArrayList.clear();
                friendBeanArrayList.addAll(bean.getData());
                FriendUtil.setFriendBeans(bean.getData());
                // contains("") is true for every string, so this publishes each entry whose bean
                // and phone are non-null.
                filter("");
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }
        });
    }

    public void removeFriend(FriendBean friendBean, CommonListener commonListener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService()
                .cancelFriend(friendBean.uid, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean bean) {
                // FriendUtil is updated only after the server accepts the request, and
                // friendBeanArrayList is left unchanged here.
                FriendUtil.deleteFriend(friendBean);
                commonListener.onSuccess(null);
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // The Throwable is not passed on, so the listener receives only null in both
                // success and failure.
                commonListener.onFail(null);
            }
        });
    }

    /**
     * The match is a plain substring test on the phone, so the key "12" keeps "0120" and drops
     * "0345". Null beans and beans with a null phone are left out for every key, including the
     * empty key.
     */
    public void filter(String key) {
        ArrayList<FriendBean> friendBeans = new ArrayList<>();
        for (FriendBean friendBean : friendBeanArrayList) {
            if (friendBean != null && friendBean.getPhone() != null) {
                if (friendBean.getPhone().contains(key)) {
                    friendBeans.add(friendBean);
                }
            }
        }
        // A new list is published on each call, so earlier filtered results are replaced rather
        // than added to.
        myFriendsLiveData.setList(friendBeans);
    }
}
