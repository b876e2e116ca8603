/*
 * Model for the join-by-number screen, adding nothing beyond BaseAppModel.
 */
package com.obvolor.shijincollege.ui.meeting.joinnumber;

import com.obvolor.shijincollege.base.BaseAppModel;

public class MeetingJoinNumberModel extends BaseAppModel {

    public MeetingJoinNumberModel(){
        super();
    }

}
