package com.obvolor.shijincollege.net.bean;

/**
 * Wraps a single token string, exposed read-only through getToken.
 */
public class QiNiuBean {

    private String token;

    public String getToken() {
        return token;
    }
}
