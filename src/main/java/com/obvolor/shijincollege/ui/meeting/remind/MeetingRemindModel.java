/*
 * Empty model that gives the reminder view model its model type.
 */
package com.obvolor.shijincollege.ui.meeting.remind;

import com.obvolor.shijincollege.base.BaseAppModel;

public class MeetingRemindModel extends BaseAppModel {
}
