/*
 * Holds the settings screen's logout flow. clickLogout shows a loading indicator and sends the
 * stored token to the server's logout endpoint. On either result it runs the private logout, which
 * clears the stored user, hides the indicator, opens LoginActivity and then calls
 * AppUtil.removeAllActivity.
 */
package com.obvolor.shijincollege.ui.setting.settingmain;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;
import com.obvolor.shijincollege.utils.UserUtil;

public class SettingViewModel extends BaseViewModel<SettingModel> {

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public SettingModel createModel() {
        return new SettingModel();
    }

    public void clickLogout(Activity activity) {
        Loading.show(activity, R.string.loading_logout);
        // The token is read once, before the request is built, and sent as it stands.
        String token = UserUtil.getInstance().getToken();
        // the local logout runs whether or not the server call succeeds
        model.apiSubscribe(ObvoLorService.getObvoLorService().logout(token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                SettingViewModel.this.logout(activity);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                SettingViewModel.this.logout(activity);
            }
        });
    }

    /**
     * Loading.dismiss here pairs with the Loading.show in clickLogout, and it runs on both the
     * success and the error path.
     */
    private void logout(Activity activity) {
        UserUtil.getInstance().clear();
        Loading.dismiss();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        AppUtil.removeAllActivity();
    }
}
