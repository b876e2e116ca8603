/*
 * String operation names for opening, closing and playing shared video and photo files.
 */
package com.obvolor.shijincollege.enums;

public class ZegoOperationFileEnum {

    /**
     * The open and close operations come in pairs, one for video and one for photos.
     */
    public static final String OPEN_VIDEO = "openVideo";
    public static final String CLOSE_VIDEO = "closeVideo";
    public static final String OPEN_PHOTO = "openPhoto";
    public static final String CLOSE_PHOTO = "closePhoto";

    //静态文件
    public static final String START_VIDEO = "startVideo";//开始播放
    public static final String STOP_VIDEO = "stopVideo";//停止播放
    public static final String VIDEO_PROGRESS = "videoProgress";//进度条
}
