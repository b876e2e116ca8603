/*
 * Empty model; the view model only uses its inherited apiSubscribe.
 */
package com.obvolor.shijincollege.ui.member.friendinfomore;

import com.obvolor.shijincollege.base.BaseAppModel;

public class FriendInfoMoreModel extends BaseAppModel {
}
