/*
 * Empty model that gives the sponsor meeting view model its model type.
 */
package com.obvolor.shijincollege.ui.meeting.sponsor;

import com.obvolor.shijincollege.base.BaseAppModel;

public class SponsorMeetingModel extends BaseAppModel {
}
