package com.obvolor.shijincollege.net.bean;

/**
 * Holds a count; this class provides a setter for it but no getter.
 */
public class GroupNotificationNoReadBean {

    private int count;

    public void setCount(int count) {
        this.count = count;
    }
}
