/*
 * Empty subclass of BaseAppModel; MeetingDetailViewModel.createModel returns a new one of these.
 */
package com.obvolor.shijincollege.ui.meeting.detail;

import com.obvolor.shijincollege.base.BaseAppModel;

public class MeetingDetailModel extends BaseAppModel {
}
