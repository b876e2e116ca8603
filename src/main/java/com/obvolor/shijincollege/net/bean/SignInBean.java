/*
 * Holds two ints, series_num and points, behind plain getters and setters.
 */
package com.obvolor.shijincollege.net.bean;

public class SignInBean {

    private int series_num;
    private int points;

    public int getSeries_num() {
        return series_num;
    }

    public void setSeries_num(int series_num) {
        this.series_num = series_num;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
