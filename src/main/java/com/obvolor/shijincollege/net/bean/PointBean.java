package com.obvolor.shijincollege.net.bean;

/**
 * Read-only point entry: a remark, create_time kept as a String rather than a number, and an int
 * points value.
 */
public class PointBean {

    private String remark;
    private String create_time;
    private int points;

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getPoints() {
        return points;
    }
}
