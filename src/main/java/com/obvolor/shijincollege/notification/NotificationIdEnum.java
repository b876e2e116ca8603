/*
 * Holds a single sample notification ID constant, 0.
 */
package com.obvolor.shijincollege.notification;

public class NotificationIdEnum {
    public static final int NOTIFICATION_SAMPLE = 0;
}
