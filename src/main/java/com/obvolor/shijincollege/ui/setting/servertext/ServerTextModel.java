/*
 * Empty model for the agreement page screen; it adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.setting.servertext;

import com.obvolor.shijincollege.base.BaseAppModel;

public class ServerTextModel extends BaseAppModel {
}
