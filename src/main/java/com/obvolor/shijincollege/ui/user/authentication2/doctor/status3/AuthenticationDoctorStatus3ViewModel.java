/*
 * ViewModel for the doctor status-three page; it holds no state and makes no requests of its own,
 * and only supplies a new BaseAppModel as its model.
 */
package com.obvolor.shijincollege.ui.user.authentication2.doctor.status3;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class AuthenticationDoctorStatus3ViewModel extends BaseViewModel<BaseAppModel> {

    public AuthenticationDoctorStatus3ViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
