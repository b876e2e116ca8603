/*
 * Keys for two user settings: notifications and video playback over a mobile network.
 */
package com.obvolor.shijincollege.enums;

public class UserSettingEnum {

    //消息提示
    public static final String RECEIVE_NOTIFICATION = "receive_notification";

    //移动网络播放
    public static final String MOMENT_VIDEO= "4G_moment_video";

}
