/*
 * Wraps one unread-message count, which reads 0 until set and is stored exactly as given, negative
 * values included.
 */
package com.obvolor.shijincollege.net.bean;

public class NewMessageCountBean {

    private int new_message_count;

    public int getNew_message_count() {
        return new_message_count;
    }

    public void setNew_message_count(int new_message_count) {
        this.new_message_count = new_message_count;
    }
}
