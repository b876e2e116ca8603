/*
 * Holds the signed-in user's profile and adds two display helpers: a name fallback and a masked
 * phone number.
 */
package com.obvolor.shijincollege.net.bean;

import android.text.TextUtils;

public class UserInfoBean {

    private String username;
    private String truename;
    private String head_img;
    private String phone;
    private int sex;
    private int is_test;
    private int auditing_avatar_status;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTruename() {
        return truename;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public int getIs_test() {
        return is_test;
    }

    public int getAuditing_avatar_status() {
        return auditing_avatar_status;
    }

    /**
     * Falls back to username when truename is null or empty, so truename is returned only when it
     * has text.
     */
    public String getMaybeTrueName() {
        if (TextUtils.isEmpty(truename)) {
            return username;
        }
        return truename;
    }

    /**
     * Null, empty or shorter-than-11 numbers come back unchanged; otherwise characters 3 to 6
     * become four asterisks, so 12345678901 gives 123****8901, and a longer number keeps
     * everything from index 7 on.
     */
    public String getEncryptionPhone() {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
