/*
 * Adds nothing to BaseAppModel, and the view model calls its apiSubscribe directly.
 */
package com.obvolor.shijincollege.ui.member.findfriend;

import com.obvolor.shijincollege.base.BaseAppModel;

public class FindFriendModel extends BaseAppModel {
}
