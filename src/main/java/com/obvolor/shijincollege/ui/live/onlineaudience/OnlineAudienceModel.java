package com.obvolor.shijincollege.ui.live.onlineaudience;

import com.obvolor.base.model.BaseModel;

/**
 * 观看在线教学的直播端
 */
public class OnlineAudienceModel extends BaseModel {

}
