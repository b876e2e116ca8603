/*
 * Integer codes 1 to 7 for push notification categories: comment, like, follow, system notice,
 * group events, invitation and voice call.
 */
package com.obvolor.shijincollege.enums;

public class JPushNotificationTypeEnum {

    // 评论
    public static final int COMMENT = 1;
    // 赞
    public static final int ZAN = 2;
    // 关注
    public static final int FOCUS = 3;
    // 系统通知
    public static final int SYSTEM = 4;
    // 入群相关
    public static final int GROUP = 5;
    // 邀请
    public static final int INVITE = 6;
    // 呼叫
    public static final int SINGLE_VOICE_CALL = 7;
}
