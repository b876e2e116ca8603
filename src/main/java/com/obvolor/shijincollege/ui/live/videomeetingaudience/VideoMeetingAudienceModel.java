/*
 * Empty model for the video meeting audience screen, adding nothing to BaseModel.
 */
package com.obvolor.shijincollege.ui.live.videomeetingaudience;

import com.obvolor.base.model.BaseModel;

public class VideoMeetingAudienceModel extends BaseModel {

    public VideoMeetingAudienceModel() {
    }

}
