/*
 * Login screen view model that builds a LoginModel in createModel and overrides getIntent only to
 * call the base version, adding no behaviour.
 */
package com.obvolor.shijincollege.ui.user.login;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class LoginViewModel extends BaseViewModel<LoginModel> {
    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public LoginModel createModel() {
        return new LoginModel();
    }

    @Override
    public void getIntent(Activity activity) {
        super.getIntent(activity);
    }
}
