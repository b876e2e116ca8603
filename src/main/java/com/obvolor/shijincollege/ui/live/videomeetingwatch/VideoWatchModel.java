/*
 * Empty model for the watch screen; adds nothing to BaseModel.
 */
package com.obvolor.shijincollege.ui.live.videomeetingwatch;

import com.obvolor.base.model.BaseModel;

public class VideoWatchModel extends BaseModel {
    public VideoWatchModel() {
    }
}
