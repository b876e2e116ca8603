/*
 * Integer codes for a call's progress: 0 idle, 1 calling, 2 connected.
 */
package com.obvolor.shijincollege.enums;

public class ChatVideoStatusEnum {

    // 视频电话准备态
    public static final int NONE = 0;
    // 聊天语音匹配-呼叫中
    public static final int CALLING = 1;
    // 聊天视频接通
    public static final int ONLINE = 2;

}
