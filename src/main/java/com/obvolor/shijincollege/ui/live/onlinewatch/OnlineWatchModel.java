/*
 * Empty model for the online watch screen, adding nothing to BaseModel.
 */
package com.obvolor.shijincollege.ui.live.onlinewatch;

import com.obvolor.base.model.BaseModel;

public class OnlineWatchModel extends BaseModel {

    public OnlineWatchModel() {
    }

}
