/*
 * Integer codes 1 to 3 for kinds of system message: help request, identity authentication and
 * work.
 */
package com.obvolor.shijincollege.enums;

public class MessageSystemTypeEnum {

    // 1:系统求助信息
    public static final int HELP_MESSAGE = 1;
    // 2:身份认证信息
    public static final int SFZ_MESSAGE = 2;
    // 3:工作信息
    public static final int WORK_MESSAGE = 3;
}
