/*
 * Model for the notice info screen, adding nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.group.noticeinfo;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GroupNoticeInfoModel extends BaseAppModel {
}
