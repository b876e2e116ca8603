/*
 * Integer codes 0 to 3 for a message's send state: none, sent, sending, failed.
 */
package com.obvolor.shijincollege.enums;

public class MessageSentStatusEnum {

    // 没有发送消息
    public static final int NONE = 0;
    // 已发送
    public static final int SENT = 1;
    // 发送中
    public static final int SENDING = 2;
    // 发送失败
    public static final int FAIL = 3;

}
