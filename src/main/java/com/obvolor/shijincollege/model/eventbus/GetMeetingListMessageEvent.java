/*
 * Builds meeting-list notifications through getInstance, the only way to create one outside the
 * class. The payload is typed Object, so a receiver casts it to whatever list type the sender
 * chose, and without data it is null.
 */
package com.obvolor.shijincollege.model.eventbus;

import com.obvolor.shijincollege.enums.EventBusMessageEnum;

/**
 * 获取会议列表通知事件
 *
 */
public class GetMeetingListMessageEvent extends MessageEvent {
    public static GetMeetingListMessageEvent getInstance(EventBusMessageEnum message) {
        return new GetMeetingListMessageEvent(message);
    }

    public static GetMeetingListMessageEvent getInstance(EventBusMessageEnum message, Object data) {
        return new GetMeetingListMessageEvent(message, data);
    }

    private GetMeetingListMessageEvent(EventBusMessageEnum message) {
        super(message);
    }

    private GetMeetingListMessageEvent(EventBusMessageEnum message, Object data) {
        super(message, data);
    }
}
