/*
 * Supplies the first step's view model, which keeps no state and makes no requests; it only builds
 * a plain BaseAppModel for its base class.
 */
package com.obvolor.shijincollege.ui.user.authentication2.other.status1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class AuthenticationOtherStatus1ViewModel extends BaseViewModel<BaseAppModel> {
    public AuthenticationOtherStatus1ViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
