/*
 * Loads the paged list of users followed by the person passed in the launching intent, and follows
 * or unfollows a user from that list. page and num drive each request, and the model posts the
 * results into attentionLiveData. getIntent must run before either list call, since both read the
 * ID from friendBean. Follow and unfollow calls flip is_attention_he on the bean passed in, update
 * FriendUtil, and then report to the caller's listener.
 */
package com.obvolor.shijincollege.ui.member.heattention;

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

public class HeAttentionViewModel extends BaseViewModel<HeAttentionModel> {

    /**
     * One-based page index; refresh resets it to 1, and callers move it for paging. num is the
     * page size, 20 items per request.
     */
    public int page = 1;
    public int num = 20;

    public FriendBean friendBean;
    public ArrayListLiveData<FriendBean> attentionLiveData = new ArrayListLiveData<>();

    public HeAttentionViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public HeAttentionModel createModel() {
        return new HeAttentionModel();
    }

    @Override
    public void getIntent(Activity activity) {
        friendBean = activity.getIntent().getParcelableExtra("friendBean");
    }

    /**
     * 刷新触发的网络请求
     */
    public void refreshAttentionList() {
        page = 1;
        // true tells the model this is a refresh, while getAttentionList passes false for the same
        // kind of request.
        model.getHeAttentionList(page, num, friendBean.getFriendBeanId(), attentionLiveData, true);
    }

    /**
     * 按当前页码请求列表
     */
    public void getAttentionList() {
        model.getHeAttentionList(page, num, friendBean.getFriendBeanId(), attentionLiveData, false);
    }

    /**
     * The parameter hides the field of the same name, so the callbacks change the row's bean and
     * never the profile owner's bean.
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

            // Failure goes only to the listener, with a null payload; the bean's flag and
            // FriendUtil stay untouched.
            @Override
            public void onError(@NonNull Throwable e) {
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
                commonListener.onFail(null);
            }
        });
    }
}
