/*
 * Carries a layout value as a MeetingLiveNetBean together with a type string, meeting_id as an int
 * and create_time as a long, each behind a plain getter and setter.
 */
package com.obvolor.shijincollege.net.bean;

public class SocketMeetingLayoutBean {

    /**
     * type is a free String; this class checks it against no set of allowed values.
     */
    private String type;
    private MeetingLiveNetBean layout;
    private int meeting_id;
    private long create_time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }



    public MeetingLiveNetBean getLayout() {
        return layout;
    }

    public void setLayout(MeetingLiveNetBean layout) {
        this.layout = layout;
    }

    public int getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(int meeting_id) {
        this.meeting_id = meeting_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

}
