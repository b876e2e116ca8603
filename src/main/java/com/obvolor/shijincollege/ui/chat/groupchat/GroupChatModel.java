/*
 * Declares a group chat model that adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.chat.groupchat;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GroupChatModel extends BaseAppModel {
}
