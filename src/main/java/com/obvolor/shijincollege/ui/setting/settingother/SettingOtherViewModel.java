/*
 * Logs the user out. `clickLogoutUser` shows a loading indicator and sends the stored token to
 * `userDel` through `model.apiSubscribe`. The server's reply and an error both lead to the same
 * local logout. That logout clears `UserUtil`, dismisses the loading indicator, starts
 * `LoginActivity` and calls `AppUtil.removeAllActivity`.
 */
package com.obvolor.shijincollege.ui.setting.settingother;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.annotations.NonNull;

import org.jetbrains.annotations.NotNull;

public class SettingOtherViewModel extends BaseViewModel<BaseAppModel> {

    public SettingOtherViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void clickLogoutUser(Activity activity) {

        Loading.show(activity, R.string.loading_logout_user);

        String token = UserUtil.getInstance().getToken();
        // `onError` and `onNext` both call `logout`, so the local session ends even when the
        // server request fails.
        model.apiSubscribe(ObvoLorService.getObvoLorService().userDel(token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onError(@NonNull Throwable e) {
                logout(activity);
            }

            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                logout(activity);
            }
        });
    }

    private void logout(Activity activity) {
        // Clearing user data comes first; `Loading.dismiss` closes the indicator opened in
        // `clickLogoutUser` before the app moves to the login screen.
        UserUtil.getInstance().clear();
        Loading.dismiss();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        AppUtil.removeAllActivity();
    }
}
