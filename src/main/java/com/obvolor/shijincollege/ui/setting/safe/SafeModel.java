/*
 * Empty model for the security settings screen; it adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.setting.safe;

import com.obvolor.shijincollege.base.BaseAppModel;

public class SafeModel extends BaseAppModel {
}
