/*
 * Builds meeting-information notifications. The private constructors pass straight to
 * MessageEvent, so message and data stay public and mutable after creation. getInstance without
 * data yields a null payload, and because the payload is an untyped Object, receivers must cast
 * it.
 */
package com.obvolor.shijincollege.model.eventbus;

import com.obvolor.shijincollege.enums.EventBusMessageEnum;

/**
 * 获取会议信息通知事件
 *
 */
public class GetMeetingInfoMessageEvent extends MessageEvent {
    public static GetMeetingInfoMessageEvent getInstance(EventBusMessageEnum message) {
        return new GetMeetingInfoMessageEvent(message);
    }

    public static GetMeetingInfoMessageEvent getInstance(EventBusMessageEnum message, Object data) {
        return new GetMeetingInfoMessageEvent(message, data);
    }

    private GetMeetingInfoMessageEvent(EventBusMessageEnum message) {
        super(message);
    }

    private GetMeetingInfoMessageEvent(EventBusMessageEnum message, Object data) {
        super(message, data);
    }
}
