/*
 * Keeps no state of its own for the refusal display screen; it only supplies a fresh
 * GroupRefuseModel as its model.
 */
package com.obvolor.shijincollege.ui.group.refuse;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class GroupRefuseViewModel extends BaseViewModel<GroupRefuseModel> {

    public GroupRefuseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupRefuseModel createModel() {
        return new GroupRefuseModel();
    }
}
