/*
 * Adds nothing to BaseAppModel; gives the chat list view model its model type.
 */
package com.obvolor.shijincollege.ui.group.chatlist;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GroupChatListModel extends BaseAppModel {

}
