package com.obvolor.shijincollege.net.bean;

/**
 * Wraps one search term string, exposed read-only through getSearch_name.
 */
public class HotSearchKeyBean {

    private String search_name;

    public String getSearch_name() {
        return search_name;
    }
}
