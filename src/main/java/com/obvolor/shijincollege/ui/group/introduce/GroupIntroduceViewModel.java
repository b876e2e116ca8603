/*
 * View model for the read-only introduction screen. Its only work is creating the empty
 * GroupIntroduceModel that the base class requires.
 */
package com.obvolor.shijincollege.ui.group.introduce;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class GroupIntroduceViewModel extends BaseViewModel<GroupIntroduceModel> {

    public GroupIntroduceViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupIntroduceModel createModel() {
        return new GroupIntroduceModel();
    }
}
