/*
 * Holds an int points total next to a list of PointBean entries, each read and written through a
 * plain getter and setter.
 */
package com.obvolor.shijincollege.net.bean;

import java.util.List;

public class PointListBean {
    private int points;

    private List<PointBean> points_list;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public List<PointBean> getPoints_list() {
        return points_list;
    }

    public void setPoints_list(List<PointBean> points_list) {
        this.points_list = points_list;
    }
}
