/*
 * Empty subclass of BaseAppModel with no members of its own.
 */
package com.obvolor.shijincollege.ui.meeting.join;

import com.obvolor.shijincollege.base.BaseAppModel;

public class MeetingJoinModel extends BaseAppModel {
}
