/*
 * Holds paging state for the fans list and sends follow and unfollow requests for a row. The
 * profile owner comes from the launching intent's friendBean, so getIntent must run before any
 * list call. refreshFansList and getFansList then ask HeFansModel for a page, and the rows land in
 * friendLiveData, which the screen observes. Follow results flip is_attention_he, update
 * FriendUtil and then call the listener.
 */
package com.obvolor.shijincollege.ui.member.hefans;

import android.app.Activity;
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

public class HeFansViewModel extends BaseViewModel<HeFansModel> {

    /**
     * page starts at 1 and is also moved by the screen: up before a load-more, down after a failed
     * page. num, set to 20, is the page size the screen also uses to decide when paging ends.
     */
    public int page = 1;
    public int num = 20;

    public FriendBean friendBean;
    public ArrayListLiveData<FriendBean> friendLiveData = new ArrayListLiveData<>();

    public HeFansViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public HeFansModel createModel() {
        return new HeFansModel();
    }

    @Override
    public void getIntent(Activity mActivity) {
        friendBean = mActivity.getIntent().getParcelableExtra("friendBean");
    }

    /**
     * 刷新触发的网络请求
     */
    public void refreshFansList() {
        page = 1;
        // true marks the request as a refresh; getFansList sends false for the current page.
        model.getHeFansList(page, num, friendBean.getFriendBeanId(), friendLiveData, true);
    }

    /**
     * 按当前页码请求列表
     */
    public void getFansList() {
        model.getHeFansList(page, num, friendBean.getFriendBeanId(), friendLiveData, false);
    }

    /**
     * The friendBean parameter is the row's bean and hides the field, which still holds the
     * profile owner.
     */
    public void removeFriend(final FriendBean friendBean, final CommonListener commonListener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().cancelFriend(friendBean.uid, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                friendBean.is_attention_he = 0;
                FriendUtil.deleteFriend(friendBean);
                commonListener.onSuccess(null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The base observer's error handling runs first, then the listener gets onFail
                // with a null payload; the flag and FriendUtil stay as they were.
                super.onError(e);
                commonListener.onFail(null);
            }
        });
    }

    public void addFriend(final FriendBean friendBean, final CommonListener commonListener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addFriend(friendBean.uid, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                friendBean.is_attention_he = 1;
                FriendUtil.addFriend(friendBean);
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
