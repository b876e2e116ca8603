package com.obvolor.shijincollege.ui.member.singleselect;

import com.obvolor.shijincollege.base.BaseAppModel;

/**
 * 类描述:单选好友列表界面 Model
 */
public class SingleSelectFriendModel extends BaseAppModel {
}
