/*
 * Model for the meetings screen; it declares nothing beyond BaseAppModel.
 */
package com.obvolor.shijincollege.ui.meeting.mine;

import com.obvolor.shijincollege.base.BaseAppModel;

public class MineMeetingModel extends BaseAppModel {
}
