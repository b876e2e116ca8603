/*
 * String markers for the stages and endings of a voice call: calling, success, joined channel, and
 * the busy, cancelled or timed-out outcomes.
 */
package com.obvolor.shijincollege.enums;

/**
 * Some strings differ from their constant names, such as GROUP_ONLINE being "on_line" and
 * OVER_TIME being "overtime".
 */
public class ChatVoiceMessageTypeEnum {

    // 呼叫中
    public static final String CALLING = "calling";
    // 呼叫成功
    public static final String SUCCESS = "success";
    // 呼叫成功 加入频道
    public static final String GROUP_ONLINE = "on_line";
    // 对方繁忙
    public static final String ANSWER_BUSY = "answer_busy";
    // 对方取消
    public static final String ANSWER_CANCEL = "answer_cancel";
    // 主动取消
    public static final String CALLER_CANCEL = "caller_cancel";
    // 呼叫超时
    public static final String OVER_TIME = "overtime";
}
