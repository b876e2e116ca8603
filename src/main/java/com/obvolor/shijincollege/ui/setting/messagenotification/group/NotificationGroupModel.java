package com.obvolor.shijincollege.ui.setting.messagenotification.group;

import com.obvolor.shijincollege.base.BaseAppModel;

/**
 * Model for the group notification list; adds nothing to the base model.
 */
public class NotificationGroupModel extends BaseAppModel {
}
