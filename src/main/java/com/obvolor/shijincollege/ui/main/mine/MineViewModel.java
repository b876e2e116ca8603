/*
 * ViewModel for the profile tab. It supplies a MineModel as its model and offers a helper that
 * opens the login screen from a given activity.
 */
package com.obvolor.shijincollege.ui.main.mine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;

public class MineViewModel extends BaseViewModel<MineModel> {

    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MineModel createModel() {
        return new MineModel();
    }

    /**
     * Starts LoginActivity with no extra flags, so the calling activity stays on the back stack
     * beneath it.
     */
    public void goLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
