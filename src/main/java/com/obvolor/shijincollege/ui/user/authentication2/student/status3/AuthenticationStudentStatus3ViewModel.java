/*
 * ViewModel for the student work-status fragment; it holds no logic of its own and only gives
 * BaseViewModel a plain BaseAppModel through createModel.
 */
package com.obvolor.shijincollege.ui.user.authentication2.student.status3;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class AuthenticationStudentStatus3ViewModel extends BaseViewModel<BaseAppModel> {

    public AuthenticationStudentStatus3ViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
