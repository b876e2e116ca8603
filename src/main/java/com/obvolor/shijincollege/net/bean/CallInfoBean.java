/*
 * Call details: a type, the caller's id, username and head image, a room id string and a group id;
 * there are only getters, so no method here changes them.
 */
package com.obvolor.shijincollege.net.bean;

public class CallInfoBean {

    private String type;
    private int caller;
    private String caller_username;
    private String caller_head_img;
    private String room_id;
    private int group_id;

    public String getType() {
        return type;
    }

    public int getCaller() {
        return caller;
    }

    public String getCaller_username() {
        return caller_username;
    }

    public String getCaller_head_img() {
        return caller_head_img;
    }

    public String getRoom_id() {
        return room_id;
    }

    public int getGroup_id() {
        return group_id;
    }
}
