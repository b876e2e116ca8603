/*
 * Holds a meeting's id, number and owner as ints and its title as a String, each behind a plain
 * getter and setter.
 */
package com.obvolor.shijincollege.net.bean;

public class UnusualMeetingBean {

    private int meeting_id;
    /**
     * meeting_number is a separate int from meeting_id, and this class does not relate the two.
     */
    private int meeting_number;
    private int meeting_owner;
    private String meeting_title;

    public int getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(int meeting_id) {
        this.meeting_id = meeting_id;
    }

    public int getMeeting_number() {
        return meeting_number;
    }

    public void setMeeting_number(int meeting_number) {
        this.meeting_number = meeting_number;
    }

    public int getMeeting_owner() {
        return meeting_owner;
    }

    public void setMeeting_owner(int meeting_owner) {
        this.meeting_owner = meeting_owner;
    }

    public String getMeeting_title() {
        return meeting_title;
    }

    public void setMeeting_title(String meeting_title) {
        this.meeting_title = meeting_title;
    }
}
