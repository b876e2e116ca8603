/*
 * Holds the paged list of followed users and the unfollow action for the attention screen. List
 * loads go through MyAttentionModel into attentionLiveData, using the page and num values kept
 * here. removeFriend calls the cancel-follow endpoint directly and updates the FriendUtil cache
 * before reporting back through the listener.
 */
package com.obvolor.shijincollege.ui.member.myattention;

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

public class MyAttentionViewModel extends BaseViewModel<MyAttentionModel> {

    /**
     * page is the page that getAttentionList sends and is never advanced in this class; num is the
     * page size for every request.
     */
    public int page=1, num=20;

    public MyAttentionViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MyAttentionModel createModel() {
        return new MyAttentionModel();
    }

    public ArrayListLiveData<FriendBean> attentionLiveData = new ArrayListLiveData<>();
    /**
     * Resets page before the request so that a later page++ continues from 2, and passes true so
     * the model handles the result as a refresh.
     */
    public void refreshAttentionList() {
        page = 1;
        model.getMyAttentionList(1, num, attentionLiveData, true);
    }
    public void getAttentionList() {
        model.getMyAttentionList(page, num, attentionLiveData, false);
    }

    /**取消关注*/
    public void removeFriend(FriendBean friendBean, CommonListener commonListener) {
        String token = UserUtil.getInstance().getToken();
        // On success the friend is dropped from the FriendUtil cache before onSuccess. onError
        // reports onFail without calling the base handler, and the bean's own follow flags are
        // left as they were.
        model.apiSubscribe(ObvoLorService.getObvoLorService().cancelFriend(friendBean.uid, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                FriendUtil.deleteFriend(friendBean);
                commonListener.onSuccess(null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                commonListener.onFail(null);
            }
        });
    }
}
