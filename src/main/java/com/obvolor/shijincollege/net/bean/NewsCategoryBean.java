package com.obvolor.shijincollege.net.bean;

/**
 * Read-only category entry pairing a numeric cid with its cname.
 */
public class NewsCategoryBean {

    private int cid;
    private String cname;

    public int getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }
}
