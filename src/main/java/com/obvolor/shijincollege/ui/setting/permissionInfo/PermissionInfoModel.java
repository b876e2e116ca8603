/*
 * Empty model created by PermissionInfoViewModel, carrying no state.
 */
package com.obvolor.shijincollege.ui.setting.permissionInfo;

import com.obvolor.shijincollege.base.BaseAppModel;

public class PermissionInfoModel extends BaseAppModel {

    public PermissionInfoModel() {

    }
}
