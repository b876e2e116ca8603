/*
 * Empty model for the meeting fragment, built by MeetingViewModel.createModel.
 */
package com.obvolor.shijincollege.ui.live.meetingFragment;

import com.obvolor.shijincollege.base.BaseAppModel;

public class MeetingModel extends BaseAppModel {
}
