/*
 * Empty model for the meeting detail screen; everything comes from BaseAppModel.
 */
package com.obvolor.shijincollege.ui.home.goodmeetinginfo;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GoodMeetingInfoModel extends BaseAppModel {
}
