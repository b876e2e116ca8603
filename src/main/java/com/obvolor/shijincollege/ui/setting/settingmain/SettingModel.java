/*
 * Empty model for the main settings screen; it adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.setting.settingmain;

import com.obvolor.shijincollege.base.BaseAppModel;

public class SettingModel extends BaseAppModel {
}
