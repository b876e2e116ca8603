/*
 * Builds group-information notifications as a distinct MessageEvent subtype, so they can be told
 * apart from other events by class. Instances come only from getInstance, where the data argument
 * is optional and defaults to null.
 */
package com.obvolor.shijincollege.model.eventbus;

import com.obvolor.shijincollege.enums.EventBusMessageEnum;

/**
 * 获取群组信息通知事件
 *
 */
public class GetGroupMessageListMessageEvent extends MessageEvent {
    public static GetGroupMessageListMessageEvent getInstance(EventBusMessageEnum message) {
        return new GetGroupMessageListMessageEvent(message);
    }

    public static GetGroupMessageListMessageEvent getInstance(EventBusMessageEnum message, Object data) {
        return new GetGroupMessageListMessageEvent(message, data);
    }

    private GetGroupMessageListMessageEvent(EventBusMessageEnum message) {
        super(message);
    }

    private GetGroupMessageListMessageEvent(EventBusMessageEnum message, Object data) {
        super(message, data);
    }
}
