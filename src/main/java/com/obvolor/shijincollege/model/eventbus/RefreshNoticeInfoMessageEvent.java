/*
 * Builds notice-refresh notifications. Both getInstance overloads simply forward to MessageEvent's
 * constructors, so message and data behave exactly as in the base class, with data null when left
 * out.
 */
package com.obvolor.shijincollege.model.eventbus;

import com.obvolor.shijincollege.enums.EventBusMessageEnum;

/**
 * 刷新通知信息通知事件
 *
 */
public class RefreshNoticeInfoMessageEvent extends MessageEvent {
    public static RefreshNoticeInfoMessageEvent getInstance(EventBusMessageEnum message) {
        return new RefreshNoticeInfoMessageEvent(message);
    }

    public static RefreshNoticeInfoMessageEvent getInstance(EventBusMessageEnum message, Object data) {
        return new RefreshNoticeInfoMessageEvent(message, data);
    }

    private RefreshNoticeInfoMessageEvent(EventBusMessageEnum message) {
        super(message);
    }

    private RefreshNoticeInfoMessageEvent(EventBusMessageEnum message, Object data) {
        super(message, data);
    }
}
