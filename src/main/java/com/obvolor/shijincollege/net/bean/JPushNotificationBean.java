package com.obvolor.shijincollege.net.bean;

/**
 * Mutable pair of an id and a notificationId, both readable and settable; a new instance starts
 * with both at 0.
 */
public class JPushNotificationBean {

    private int id;
    private int notificationId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }
}
