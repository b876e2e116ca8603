package com.obvolor.shijincollege.net.bean;

/**
 * Read-only user record with uid, username, truename, head_img and phone, exposed through getters;
 * the class itself assigns none of these fields.
 */
public class InviteUserBean {

    private int uid;
    private String username;
    private String truename;
    private String head_img;
    private String phone;

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getTruename() {
        return truename;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getPhone() {
        return phone;
    }
}
