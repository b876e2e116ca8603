/*
 * Model for the add-meeting screen; it adds nothing to the base app model.
 */
package com.obvolor.shijincollege.ui.meeting.add;

import com.obvolor.shijincollege.base.BaseAppModel;

public class AddMeetingModel extends BaseAppModel {
}
