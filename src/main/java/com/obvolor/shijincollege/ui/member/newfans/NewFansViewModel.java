/*
 * Holds the paging position and the list live data for the fans screen. It forwards list requests
 * to the model and sends add-friend requests straight to the service.
 */
package com.obvolor.shijincollege.ui.member.newfans;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.model.BaseObserver;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class NewFansViewModel extends BaseViewModel<NewFansModel> {
    /**
     * 1-based page number. The activity raises it for load-more and lowers it after a failure, and
     * refreshFansList sets it back to 1.
     */
    public int page = 1;
    /**
     * Page size sent with every request; the activity also uses it to decide when paging has
     * ended.
     */
    public int num = 10;
    public ArrayListLiveData<FriendBean> fansLiveData = new ArrayListLiveData<>();

    public NewFansViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public NewFansModel createModel() {
        return new NewFansModel();
    }

    public void refreshFansList() {
        page = 1;
        // Sends true as the refresh flag, unlike getNewFansList, which sends the current page with
        // false.
        model.getNewFansList(page, num, fansLiveData, true);
    }

    public void getNewFansList() {
        model.getNewFansList(page, num, fansLiveData, false);
    }

    public void addFriend(FriendBean friendBean) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addFriend(friendBean.uid, token), new BaseObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // On success the bean is marked with is_attention 1, so the adapter draws its
                // button disabled. uid is copied into id before the bean is stored through
                // FriendUtil.
                friendBean.is_attention = 1;
                friendBean.id = friendBean.uid;
                FriendUtil.addFriend(friendBean);
                // refresh is called on the same live data that the adapter's list came from.
                fansLiveData.refresh();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors go only to the base observer. The bean is left unchanged, so its button
                // stays enabled for another try.
                super.onError(e);
            }
        });
    }


}
