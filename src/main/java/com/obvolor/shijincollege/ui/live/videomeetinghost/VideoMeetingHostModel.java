/*
 * Empty model for the meeting host screen; adds nothing to BaseModel.
 */
package com.obvolor.shijincollege.ui.live.videomeetinghost;

import com.obvolor.base.model.BaseModel;

public class VideoMeetingHostModel extends BaseModel {
    public VideoMeetingHostModel() {
    }
}
