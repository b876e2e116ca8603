/*
 * Empty model supplied to PermissionViewModel, holding no state or logic.
 */
package com.obvolor.shijincollege.ui.setting.permission;

import com.obvolor.shijincollege.base.BaseAppModel;

public class PermissionModel extends BaseAppModel {

    public PermissionModel() {

    }
}
