/*
 * Backs the first student authentication step with a plain BaseAppModel and adds no state or
 * methods of its own; the fragment works only through its binding and the host activity.
 */
package com.obvolor.shijincollege.ui.user.authentication2.student.status1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

/**
 * Describe：学生认证-资料填写
 */
public class AuthenticationStudentStatus1ViewModel extends BaseViewModel<BaseAppModel> {

    public AuthenticationStudentStatus1ViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
