/*
 * Model for the profile tab, adding nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.main.mine;

import com.obvolor.shijincollege.base.BaseAppModel;

public class MineModel extends BaseAppModel {
}
