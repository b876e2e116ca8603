/*
 * Builds meeting-end notifications as a MessageEvent subtype. The constructors are private, so
 * getInstance is the only factory. The enum and the optional data payload are stored as given,
 * with no null checks.
 */
package com.obvolor.shijincollege.model.eventbus;

import com.obvolor.shijincollege.enums.EventBusMessageEnum;

/**
 * 会议结束通知事件
 *
 */
public class MeetingEndMessageEvent extends MessageEvent {
    public static MeetingEndMessageEvent getInstance(EventBusMessageEnum message) {
        return new MeetingEndMessageEvent(message);
    }

    public static MeetingEndMessageEvent getInstance(EventBusMessageEnum message, Object data) {
        return new MeetingEndMessageEvent(message, data);
    }

    private MeetingEndMessageEvent(EventBusMessageEnum message) {
        super(message);
    }

    private MeetingEndMessageEvent(EventBusMessageEnum message, Object data) {
        super(message, data);
    }
}
