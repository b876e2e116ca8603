/*
 * Empty model for this screen that adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.member.invitation;

import com.obvolor.shijincollege.base.BaseAppModel;

public class MemberInvitationModel extends BaseAppModel {
}
