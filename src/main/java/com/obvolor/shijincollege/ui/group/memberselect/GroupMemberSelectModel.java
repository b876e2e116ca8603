/*
 * Empty model for the member select screen that adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.group.memberselect;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GroupMemberSelectModel extends BaseAppModel {

    public GroupMemberSelectModel() {
        super();
    }
}
