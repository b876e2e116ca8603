/*
 * Minimal view model for the status fragment: createModel supplies a plain BaseAppModel, and it
 * defines no requests or observable state.
 */
package com.obvolor.shijincollege.ui.user.authentication2.other.status3;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class AuthenticationOtherStatus3ViewModel extends BaseViewModel<BaseAppModel> {
    public AuthenticationOtherStatus3ViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
