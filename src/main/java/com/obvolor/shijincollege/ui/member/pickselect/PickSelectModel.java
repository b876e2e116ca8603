/*
 * Model for the pick screen; adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.member.pickselect;

import com.obvolor.shijincollege.base.BaseAppModel;

public class PickSelectModel extends BaseAppModel {

}
