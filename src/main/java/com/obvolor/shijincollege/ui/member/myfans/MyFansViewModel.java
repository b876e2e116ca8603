/*
 * Holds the fan-list state and the follow and unfollow actions for MyFansActivity. List loads go
 * through MyFansModel into myFansLiveData, using page and num from here. Both actions call the
 * service directly; on success they update the bean and the FriendUtil cache, then call the
 * activity's listener.
 */
package com.obvolor.shijincollege.ui.member.myfans;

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

public class MyFansViewModel extends BaseViewModel<MyFansModel> {

    /**
     * The activity changes page: it raises it before a load-more and lowers it after a failed
     * page. num is the page size, which the activity also uses to detect the last page.
     */
    public int page=1, num=20;

    public MyFansViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MyFansModel createModel() {
        return new MyFansModel();
    }

    public ArrayListLiveData<FriendBean> myFansLiveData = new ArrayListLiveData<>();

    /**
     * Sets page back to 1 and passes true for isRefresh.
     */
    public void refreshMyFansList() {
        page = 1;
        model.getMyFansList(1, num, myFansLiveData, true);
    }
    public void getMyFansList() {
        model.getMyFansList(page, num, myFansLiveData, false);
    }

    /**关注好友*/
    public void addFriend(FriendBean friendBean, CommonListener commonListener) {
        String token = UserUtil.getInstance().getToken();
        // Following sends getFriendBeanId() as the id, while unfollowing below sends uid. On
        // success is_attention is set here and again in the activity's callback.
        model.apiSubscribe(ObvoLorService.getObvoLorService().addFriend(friendBean.getFriendBeanId(), token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                friendBean.is_attention = 1;
                FriendUtil.addFriend(friendBean);
                commonListener.onSuccess(null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The base error handling runs first, and then onFail lets the activity show its
                // failure toast.
                super.onError(e);
                commonListener.onFail(null);
            }
        });
    }

    /**取消关注*/
    public void removeFriend(FriendBean friendBean, CommonListener commonListener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().cancelFriend(friendBean.uid, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // After unfollowing, is_attention is cleared, is_attention_me is set to 1, and the
                // friend is removed from the FriendUtil cache.
                friendBean.is_attention = 0;
                friendBean.is_attention_me = 1;
                FriendUtil.deleteFriend(friendBean);
                commonListener.onSuccess(null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                commonListener.onFail(null);
            }
        });
    }
}
