/*
 * Integer codes 1 to 6 classifying where a logged error came from, by platform and by whether it
 * is a system error, a crash or a media-engine error.
 */
package com.obvolor.shijincollege.enums;

public class LogTypeEnum {

    public static int ANDROID = 1; //安卓端
    public static int LINUX_NORMAL = 2; //linux会议会中系统错误
    public static int LINUX_CRASH = 3; //linux会议奔溃错误
    public static int ZEGO = 4; //即构错误
    public static int PHONE_ANDROID = 5; // 安卓手机会中即构错误
    public static int PHONE_ANDROID_ZEGO = 6; // 安卓平板会中即构错误

}
