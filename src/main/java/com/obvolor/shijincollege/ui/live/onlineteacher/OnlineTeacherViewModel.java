/*
 * View model for the online teaching fragment. It only passes the Application on to BaseViewModel
 * and returns a new OnlineTeacherModel from createModel.
 */
package com.obvolor.shijincollege.ui.live.onlineteacher;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class OnlineTeacherViewModel extends BaseViewModel<OnlineTeacherModel> {

    public OnlineTeacherViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public OnlineTeacherModel createModel() {
        return new OnlineTeacherModel();
    }

}
