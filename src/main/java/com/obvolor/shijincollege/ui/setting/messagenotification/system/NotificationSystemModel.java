/*
 * Adds nothing to BaseAppModel; the view model calls its inherited apiSubscribe.
 */
package com.obvolor.shijincollege.ui.setting.messagenotification.system;

import com.obvolor.shijincollege.base.BaseAppModel;

public class NotificationSystemModel extends BaseAppModel {
    public NotificationSystemModel() {
    }
}
