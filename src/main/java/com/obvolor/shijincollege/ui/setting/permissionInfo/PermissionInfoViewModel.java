/*
 * ViewModel for the permission detail screen that only builds a new PermissionInfoModel; all view
 * logic stays in PermissionInfoActivity.
 */
package com.obvolor.shijincollege.ui.setting.permissionInfo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class PermissionInfoViewModel extends BaseViewModel<PermissionInfoModel> {
    public PermissionInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public PermissionInfoModel createModel() {
        return new PermissionInfoModel();
    }
}
