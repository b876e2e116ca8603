/*
 * Empty subclass of BaseAppModel; the view model calls its inherited apiSubscribe.
 */
package com.obvolor.shijincollege.ui.group.member;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GroupMemberModel extends BaseAppModel {
}
