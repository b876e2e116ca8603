/*
 * Gives the step-one fragment a view model backed by a new BaseAppModel; in the code shown it
 * holds no state of its own and makes no requests.
 */
package com.obvolor.shijincollege.ui.user.authentication2.doctor.status1;

import android.app.Application;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import io.reactivex.annotations.NonNull;

import org.jetbrains.annotations.NotNull;

public class AuthenticationDoctorStatus1ViewModel extends BaseViewModel<BaseAppModel> {
    public AuthenticationDoctorStatus1ViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
