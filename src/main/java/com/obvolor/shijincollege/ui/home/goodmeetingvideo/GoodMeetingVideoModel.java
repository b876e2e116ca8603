/*
 * Model with no members of its own; it relies entirely on BaseAppModel.
 */
package com.obvolor.shijincollege.ui.home.goodmeetingvideo;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GoodMeetingVideoModel extends BaseAppModel {

}
