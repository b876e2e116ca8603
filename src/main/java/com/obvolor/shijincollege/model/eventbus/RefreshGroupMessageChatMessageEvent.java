/*
 * Builds notifications that ask for the group chat to be refreshed. The class adds no fields, so
 * what it contributes is its distinct type. Its private constructors force creation through
 * getInstance, which may attach data or leave it null.
 */
package com.obvolor.shijincollege.model.eventbus;

import com.obvolor.shijincollege.enums.EventBusMessageEnum;

/**
 * 刷新群消息聊天通知事件
 *
 */
public class RefreshGroupMessageChatMessageEvent extends MessageEvent {
    public static RefreshGroupMessageChatMessageEvent getInstance(EventBusMessageEnum message) {
        return new RefreshGroupMessageChatMessageEvent(message);
    }

    public static RefreshGroupMessageChatMessageEvent getInstance(EventBusMessageEnum message, Object data) {
        return new RefreshGroupMessageChatMessageEvent(message, data);
    }

    private RefreshGroupMessageChatMessageEvent(EventBusMessageEnum message) {
        super(message);
    }

    private RefreshGroupMessageChatMessageEvent(EventBusMessageEnum message, Object data) {
        super(message, data);
    }
}
