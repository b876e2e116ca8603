package com.obvolor.shijincollege.net.bean;

/**
 * Describes one layout slot: a layout_child_id plus the stream id, uid, username and head image
 * stored with it. layout_child_id has only a getter and stream_id only a setter, so a holder fills
 * in a slot's member details through the setters.
 */
public class MeetingLiveLayoutJsonBean {

    private String layout_child_id;
    private String stream_id;
    private int uid;
    private String username;
    private String head_img;

    public String getLayout_child_id() {
        return layout_child_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
