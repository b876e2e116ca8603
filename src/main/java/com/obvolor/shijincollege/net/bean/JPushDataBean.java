package com.obvolor.shijincollege.net.bean;

import java.io.Serializable;

/**
 * Holds a data record: type and status strings, member, sender and group ids, sender name and head
 * image, and a room id. It implements Serializable, so the whole record can be put in an Intent or
 * Bundle; its fields are Strings and ints, which serialize without extra code.
 */
public class JPushDataBean implements Serializable {

    private String type;
    private String status;
    private int member_id;
    private int send_uid;
    private int group_id;
    private String username;
    private String head_img;
    private String room_id;

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public int getMember_id() {
        return member_id;
    }

    public int getSend_uid() {
        return send_uid;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getUsername() {
        return username;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getRoom_id() {
        return room_id;
    }
}
