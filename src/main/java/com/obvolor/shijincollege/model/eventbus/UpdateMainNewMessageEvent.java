/*
 * Builds main-news update notifications as a MessageEvent subtype with no extra state. Only
 * getInstance creates it from outside, and the payload is an untyped Object that is null when the
 * one-argument form is used.
 */
package com.obvolor.shijincollege.model.eventbus;

import com.obvolor.shijincollege.enums.EventBusMessageEnum;

/**
 * 更新主新闻信息通知事件
 *
 */
public class UpdateMainNewMessageEvent extends MessageEvent {
    public static UpdateMainNewMessageEvent getInstance(EventBusMessageEnum message) {
        return new UpdateMainNewMessageEvent(message);
    }

    public static UpdateMainNewMessageEvent getInstance(EventBusMessageEnum message, Object data) {
        return new UpdateMainNewMessageEvent(message, data);
    }

    private UpdateMainNewMessageEvent(EventBusMessageEnum message) {
        super(message);
    }

    private UpdateMainNewMessageEvent(EventBusMessageEnum message, Object data) {
        super(message, data);
    }
}
