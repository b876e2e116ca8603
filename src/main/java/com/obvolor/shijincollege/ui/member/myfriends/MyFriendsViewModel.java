/*
 * Holds the paging state and the friends live data that the activity observes, and forwards list
 * and unfollow requests to MyFriendsModel and the service. The activity both reads and changes
 * page, while this class resets it only on refresh.
 */
package com.obvolor.shijincollege.ui.member.myfriends;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.UserUtil;

public class MyFriendsViewModel extends BaseViewModel<MyFriendsModel> {

    /**
     * 1-based page number. The activity's load-more raises it, and a failed load lowers it.
     */
    public int page = 1;
    /**
     * Page size sent with each request. The activity also uses it as the divisor that decides
     * whether more pages may exist.
     */
    public int num = 10000;

    public ArrayListLiveData<FriendBean> myFriendsLiveData = new ArrayListLiveData<>();

    public MyFriendsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MyFriendsModel createModel() {
        return new MyFriendsModel();
    }

    public void refreshMyFriendsList() {
        page = 1;
        model.getMyFriendsList(page, num, myFriendsLiveData, true);
    }

    public void getMyFriendsList() {
        model.getMyFriendsList(page, num, myFriendsLiveData, false);
    }

    /**
     * Reports the outcome only through listener, always with a null argument. onError calls the
     * base observer first, so its handling runs before the listener's.
     */
    public void removeFriend(FriendBean friendBean, CommonListener listener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().cancelFriend(friendBean.uid, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean value) {
                listener.onSuccess(null);
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);

                listener.onFail(null);
            }
        });
    }
}
