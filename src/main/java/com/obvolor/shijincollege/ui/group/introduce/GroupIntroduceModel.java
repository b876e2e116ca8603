/*
 * Model for the group introduction screen. It adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.group.introduce;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GroupIntroduceModel extends BaseAppModel {
}
