/*
 * A ViewModel for the status fragment. It adds nothing to BaseViewModel and only supplies a plain
 * BaseAppModel as its model.
 */
package com.obvolor.shijincollege.ui.user.authentication2.all.status2;

import android.app.Application;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import io.reactivex.annotations.NonNull;

import org.jetbrains.annotations.NotNull;

public class AuthenticationAllStatus2ViewModel extends BaseViewModel<BaseAppModel> {

    public AuthenticationAllStatus2ViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
