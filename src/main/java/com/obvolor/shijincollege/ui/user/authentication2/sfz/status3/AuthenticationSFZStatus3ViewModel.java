/*
 * Supplies the view model for the ID-card status fragment; it makes no requests and holds no
 * state, and only hands a new BaseAppModel to BaseViewModel through createModel.
 */
package com.obvolor.shijincollege.ui.user.authentication2.sfz.status3;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class AuthenticationSFZStatus3ViewModel extends BaseViewModel<BaseAppModel> {
    public AuthenticationSFZStatus3ViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
