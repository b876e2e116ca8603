/*
 * An empty model for the appointment screen's view model.
 */
package com.obvolor.shijincollege.ui.meeting.appointment;

import com.obvolor.shijincollege.base.BaseAppModel;

public class MeetingAppointmentModel extends BaseAppModel {
}
