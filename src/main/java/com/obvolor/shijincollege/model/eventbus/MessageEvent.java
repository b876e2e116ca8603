/*
 * Base notification carrying an EventBusMessageEnum and an optional Object payload, both in public
 * fields that anyone can reassign. Unlike its subclasses it has public constructors, so
 * getInstance and new build identical objects. The one-argument forms leave data null.
 */
package com.obvolor.shijincollege.model.eventbus;

import com.obvolor.shijincollege.enums.EventBusMessageEnum;

/**
 * eventBus通知类
 *
 */
public class MessageEvent {
    public EventBusMessageEnum message;
    public Object data;

    public static MessageEvent getInstance(EventBusMessageEnum e) {
        return new MessageEvent(e);
    }

    public static MessageEvent getInstance(EventBusMessageEnum e, Object data) {
        return new MessageEvent(e, data);
    }

    public MessageEvent(EventBusMessageEnum message) {
        this.message = message;
    }

    public MessageEvent(EventBusMessageEnum message, Object data) {
        this.message = message;
        this.data = data;
    }

    public EventBusMessageEnum getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
