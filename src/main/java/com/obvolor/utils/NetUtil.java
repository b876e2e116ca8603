package com.obvolor.utils;

/**
 * Holds the login token that HeadInterceptor sends with every request.
 */
public class NetUtil {

    private static final NetUtil INSTANCE = new NetUtil();

    /**
     * Null until setToken is called; HeadInterceptor reads it on each request.
     */
    private String token;

    public static NetUtil getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
