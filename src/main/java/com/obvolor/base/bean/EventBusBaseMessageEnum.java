/*
 * Enumerates base event-bus message types; it holds a single constant.
 */
package com.obvolor.base.bean;

public enum EventBusBaseMessageEnum {
    //token过期
    TOKEN_EXPIRE
}
