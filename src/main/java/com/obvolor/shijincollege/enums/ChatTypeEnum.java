/*
 * Integer codes 1 to 3 that tell a private chat, a group chat and a chat room apart.
 */
package com.obvolor.shijincollege.enums;

public class ChatTypeEnum {

    // 个人聊天
    public static final int PRIVATE = 1;
    // 群聊
    public static final int GROUP = 2;
    // 聊天室
    public static final int CHATROOM = 3;

}
