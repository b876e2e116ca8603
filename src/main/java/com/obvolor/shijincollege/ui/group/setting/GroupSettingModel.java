/*
 * Empty model for group settings, adding nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.group.setting;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GroupSettingModel extends BaseAppModel {
}
