/*
 * Builds fan-information notifications as a MessageEvent subtype. The constructors are private, so
 * creation goes through getInstance only. Omitting data leaves it null, and the message enum is
 * stored unchecked, null included.
 */
package com.obvolor.shijincollege.model.eventbus;

import com.obvolor.shijincollege.enums.EventBusMessageEnum;

/**
 * 获取粉丝信息通知事件
 *
 */
public class GetFansMessageEvent extends MessageEvent {
    public static GetFansMessageEvent getInstance(EventBusMessageEnum message) {
        return new GetFansMessageEvent(message);
    }

    public static GetFansMessageEvent getInstance(EventBusMessageEnum message, Object data) {
        return new GetFansMessageEvent(message, data);
    }

    private GetFansMessageEvent(EventBusMessageEnum message) {
        super(message);
    }

    private GetFansMessageEvent(EventBusMessageEnum message, Object data) {
        super(message, data);
    }
}
