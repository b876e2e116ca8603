/*
 * Holds fixed notification IDs and tag strings. The small IDs 1, 2 and 4 are for the update,
 * floating-window and foreground-service notifications. The string prefixes label download
 * notification tags by where the file comes from. The two large values are starting points for
 * single-chat and group-chat message notification IDs, ten million apart.
 */
package com.obvolor.shijincollege.notification;

public class NotificationId {
    public static final int NOTIFICATION_APP_UPDATE_ID = 1; //应用更新的Notification ID
    public static final int NOTIFICATION_APP_FLOAT_ID = 2; //悬浮窗的Notification ID
    public static final int NOTIFICATION_APP_FOREGROUND_ID = 4; //前台服务的Notification ID
    public static final String NOTIFICATION_DOWNLOAD_TXT = "NORMAL_"; //文件下载的tag头
    public static final String NOTIFICATION_DOWNLOAD_PAN_TXT = "PAN_"; //网盘 文件下载的tag头
    public static final String NOTIFICATION_DOWNLOAD_AUDIO_TXT = "CHAT_AUDIO_"; //聊天音频 文件下载的tag头
    public static final String NOTIFICATION_APP_UPDATE_TXT = "UPDATE"; //应用更新的Notification tag
    public static final String NOTIFICATION_APP_EMOJI_TXT = "EMOJI"; //表情下载更新的Notification tag
    public static final int NOTIFICATION_SINGLE_MESSAGE_ID = 200000000;
    public static final int NOTIFICATION_GROUP_MESSAGE_ID = 210000000;
}
