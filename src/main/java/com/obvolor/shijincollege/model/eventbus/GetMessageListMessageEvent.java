/*
 * Builds message-list notifications. Calling getInstance on this class returns this subtype.
 * MessageEvent.getInstance with the same arguments returns a plain MessageEvent that is not an
 * instance of it.
 */
package com.obvolor.shijincollege.model.eventbus;

import com.obvolor.shijincollege.enums.EventBusMessageEnum;

/**
 * 获取消息信息通知事件
 *
 */
public class GetMessageListMessageEvent extends MessageEvent {
    public static GetMessageListMessageEvent getInstance(EventBusMessageEnum message) {
        return new GetMessageListMessageEvent(message);
    }

    public static GetMessageListMessageEvent getInstance(EventBusMessageEnum message, Object data) {
        return new GetMessageListMessageEvent(message, data);
    }

    private GetMessageListMessageEvent(EventBusMessageEnum message) {
        super(message);
    }

    private GetMessageListMessageEvent(EventBusMessageEnum message, Object data) {
        super(message, data);
    }
}
