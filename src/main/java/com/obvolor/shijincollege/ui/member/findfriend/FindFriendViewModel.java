/*
 * Runs the phone lookup, follow and unfollow requests for the find-friend screen through the
 * model's apiSubscribe. A successful getFriendInfoByPhone replaces friendLiveData with a one-item
 * list. If the server reports no such friend, the list is cleared, and any other error marks a
 * failure. addFriend and removeFriend update the bean's follow flag and the FriendUtil record,
 * then report back through the caller's CommonListener.
 */
package com.obvolor.shijincollege.ui.member.findfriend;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.model.ApiException;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;

public class FindFriendViewModel extends BaseViewModel<FindFriendModel> {

    /**
     * Observed by the activity, and its list object also backs the adapter.
     */
    public ArrayListLiveData<FriendBean> friendLiveData = new ArrayListLiveData<>();

    public FindFriendViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public FindFriendModel createModel() {
        return new FindFriendModel();
    }

    public void getFriendInfoByPhone(Activity activity, String phone) {
        // Returns without any request or state change when the model is missing.
        if (model == null) {
            return;
        }
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getUserInfoByPhone(phone, token), new BaseAppObserver<BaseBean<FriendBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<FriendBean> friendBean) {
                ArrayList<FriendBean> list = new ArrayList<>();
                // The result always becomes a single row that replaces any earlier search.
                list.add(friendBean.getData());
                friendLiveData.setList(list);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                // A no-friend ApiException clears the list, and any other error goes through
                // setFailClear. The observer shows the no-friend view only for state 1 with no
                // rows.
                if (t instanceof ApiException && ((ApiException) t).isNoFriend()) {
                    friendLiveData.clear();
                } else {
                    friendLiveData.setFailClear();
                }
            }
        });
    }

    public void removeFriend(FriendBean friendBean, CommonListener listener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().cancelFriend(friendBean.getFriendBeanId(), token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // The flag and the local record change only after the server accepts the request,
                // and then the listener is called with null.
                friendBean.is_attention_he = 0;
                FriendUtil.deleteFriend(friendBean);
                listener.onSuccess(null);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                // super.onError runs first, then the caller gets onFail with null.
                listener.onFail(null);
            }
        });
    }

    public void addFriend(FriendBean friendBean, CommonListener listener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addFriend(friendBean.getFriendBeanId(), token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // Mirrors removeFriend: the flag is set to 1 and the bean is added through
                // FriendUtil before onSuccess.
                friendBean.is_attention_he = 1;
                FriendUtil.addFriend(friendBean);
                listener.onSuccess(null);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                listener.onFail(null);
            }
        });
    }
}
