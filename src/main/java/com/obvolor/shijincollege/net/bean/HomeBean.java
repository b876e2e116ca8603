/*
 * Groups three lists that are shown together: good classes under haoke, speakers under teacher and
 * meetings under meeting. Each getter returns the stored list itself, and a list that was never
 * set stays null.
 */
package com.obvolor.shijincollege.net.bean;

import java.util.List;

public class HomeBean {

    private List<GoodClassBean> haoke;
    private List<GoodSpeakerBean> teacher;
    private List<GoodMeetingBean> meeting;

    public List<GoodClassBean> getHaoke() {
        return haoke;
    }

    public void setHaoke(List<GoodClassBean> haoke) {
        this.haoke = haoke;
    }

    public List<GoodSpeakerBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<GoodSpeakerBean> teacher) {
        this.teacher = teacher;
    }

    public List<GoodMeetingBean> getMeeting() {
        return meeting;
    }

    public void setMeeting(List<GoodMeetingBean> meeting) {
        this.meeting = meeting;
    }
}
