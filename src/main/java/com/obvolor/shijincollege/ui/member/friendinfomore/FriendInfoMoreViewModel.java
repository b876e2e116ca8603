/*
 * Deletes the friend held in friendBean on the server and, once the call succeeds, removes it
 * locally and opens the main screen. The activity must set friendBean before it calls
 * removeFriend.
 */
package com.obvolor.shijincollege.ui.member.friendinfomore;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class FriendInfoMoreViewModel extends BaseViewModel<FriendInfoMoreModel> {

    public FriendBean friendBean;

    public FriendInfoMoreViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public FriendInfoMoreModel createModel() {
        return new FriendInfoMoreModel();
    }

    /**
     * Shows a loading indicator on the given activity, then subscribes to cancelFriend with the
     * friend's id and the stored user token. Both callbacks dismiss the indicator.
     */
    public void removeFriend(Activity activity) {
        Loading.show(activity, R.string.loading_delete);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().cancelFriend(friendBean.getFriendBeanId(), token)
                , new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean baseBean) {
                        // The local copy is deleted only after the server answers, so a failed
                        // request leaves local friend data unchanged.
                        FriendUtil.deleteFriend(friendBean);
                        Loading.dismiss();
                        goMain(activity);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable throwable) {
                        // The base observer's own error handling runs first, and the user stays on
                        // this screen.
                        super.onError(throwable);
                        Loading.dismiss();
                    }
                });
    }

    /**
     * Starts MainActivity with no flags and does not finish the given activity.
     */
    private void goMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
