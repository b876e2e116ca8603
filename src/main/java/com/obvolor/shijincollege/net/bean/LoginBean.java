package com.obvolor.shijincollege.net.bean;

/**
 * Holds uid, token, rong_token and an is_new_user code, all read-only.
 */
public class LoginBean {

    private int uid;
    private String token;
    private String rong_token;
    private int is_new_user;

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getRong_token() {
        return rong_token;
    }

    /**
     * Only the value 1 counts as new; 0, 2 or any other code gives false.
     */
    public boolean isNewUser() {
        return is_new_user == 1;
    }
}
