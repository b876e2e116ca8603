/*
 * Defines the intent action strings for notification events. NotificationService switches on the
 * delete, foreground-service-click, single-message-click and group-message-click actions to decide
 * how to handle an incoming intent.
 */
package com.obvolor.shijincollege.notification;

public class NotificationActionEnum {
    public static final String ACTION_INSTALL = "com.android.obvolor.notification.ACTION_INSTALL";
    public static final String ACTION_DELETE = "com.android.obvolor.notification.ACTION_DELETE";
    public static final String ACTION_FORE_SERVICE_CLICK = "com.android.obvolor.notification.ACTION_FORE_SERVICE_CLICK";
    public static final String ACTION_SINGLE_MESSAGE_CLICK = "com.android.obvolor.notification.ACTION_SINGLE_MESSAGE_CLICK";
    public static final String ACTION_GROUP_MESSAGE_CLICK = "com.android.obvolor.notification.ACTION_GROUP_MESSAGE_CLICK";
}
