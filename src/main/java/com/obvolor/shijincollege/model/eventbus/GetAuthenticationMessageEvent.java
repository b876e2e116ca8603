/*
 * Builds authentication-status notifications on top of MessageEvent. Both constructors are
 * private, so getInstance is the only way to create one from outside, and the one-argument form
 * leaves data null. These static methods hide MessageEvent's and return this subclass type.
 */
package com.obvolor.shijincollege.model.eventbus;

import com.obvolor.shijincollege.enums.EventBusMessageEnum;

/**
 * 获取是否认证信息通知事件
 *
 */
public class GetAuthenticationMessageEvent extends MessageEvent {
    public static GetAuthenticationMessageEvent getInstance(EventBusMessageEnum message) {
        return new GetAuthenticationMessageEvent(message);
    }

    public static GetAuthenticationMessageEvent getInstance(EventBusMessageEnum message, Object data) {
        return new GetAuthenticationMessageEvent(message, data);
    }

    private GetAuthenticationMessageEvent(EventBusMessageEnum message) {
        super(message);
    }

    private GetAuthenticationMessageEvent(EventBusMessageEnum message, Object data) {
        super(message, data);
    }
}
