/*
 * View model for the certification screen; it keeps no state of its own and only forwards the
 * Application to BaseViewModel.
 */
package com.obvolor.shijincollege.ui.common.alibaba;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class AliAuthenticationViewModel extends BaseViewModel<BaseAppModel> {

    public AliAuthenticationViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    /**
     * Builds a new BaseAppModel on every call, with no setup.
     */
    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

}
