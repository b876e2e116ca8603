/*
 * Holds the search keyword and sends follow and unfollow requests using the current user's token.
 * On success it updates the bean and the local friend store through FriendUtil. Both requests
 * report to the listener with null: onNext triggers success and onError triggers failure.
 */
package com.obvolor.shijincollege.ui.search.main;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class MainSearchViewModel extends BaseViewModel<MainSearchModel> {
    /**
     * Set from the intent's "keyword" extra and overwritten by the activity on each non-empty
     * search; it is null when the extra is absent.
     */
    public String keyword;

    public MainSearchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MainSearchModel createModel() {
        return new MainSearchModel();
    }


    @Override
    public void getIntent(Activity activity) {
        keyword = activity.getIntent().getStringExtra("keyword");
    }


    //-----------------------------------------网络请求-----------------------------------------//

    /**
     * 移除好友
     *
     * @param listener   监听回调
     */
    public void removeFriend(FriendBean friendBean, CommonListener listener) {
        String token = UserUtil.getInstance().getToken();
        // Unfollow identifies the friend by uid, whereas addFriend uses getFriendBeanId().
        model.apiSubscribe(ObvoLorService.getObvoLorService().cancelFriend(friendBean.uid, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                // Local state changes only after the server answers, and before the listener runs,
                // so callers see the updated bean.
                friendBean.is_attention_he = 0;
                FriendUtil.deleteFriend(friendBean);
                listener.onSuccess(null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The throwable is dropped, so the caller learns only that the request failed, not
                // why.
                listener.onFail(null);
            }
        });
    }

    /**
     * 添加好友
     *
     * @param listener   监听回调
     */
    public void addFriend(FriendBean friendBean, CommonListener listener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addFriend(friendBean.getFriendBeanId(), token),
                new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        // Sets the bean's flag and stores the friend locally before the listener
                        // runs, in the same order as removeFriend.
                        friendBean.is_attention_he = 1;

                        FriendUtil.addFriend(friendBean);
                        listener.onSuccess(null);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.onFail(null);
                    }
                });
    }
}
