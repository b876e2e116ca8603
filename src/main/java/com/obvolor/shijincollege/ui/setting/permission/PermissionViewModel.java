/*
 * ViewModel for the permission list screen whose only job is to create a new PermissionModel; the
 * activity does all status reading and navigation itself.
 */
package com.obvolor.shijincollege.ui.setting.permission;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class PermissionViewModel extends BaseViewModel<PermissionModel> {
    public PermissionViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public PermissionModel createModel() {
        return new PermissionModel();
    }
}
