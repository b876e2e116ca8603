/*
 * Model for the join request screen. It adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.group.joinapply;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GroupJoinApplyModel extends BaseAppModel {
}
