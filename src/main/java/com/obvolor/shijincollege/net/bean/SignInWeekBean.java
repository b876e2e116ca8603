/*
 * Holds sign-in state as ints (is_clock_in, series_num, user_points) together with a list of
 * WeekDateDTO entries. Each entry has its own is_clock_in flag, a points value and a date kept as
 * a String.
 */
package com.obvolor.shijincollege.net.bean;

import java.util.List;

public class SignInWeekBean {

    /**
     * Both this field and WeekDateDTO's is_clock_in are ints, not booleans, and this class gives
     * their values no meaning.
     */
    private int is_clock_in;
    private int series_num;
    private List<WeekDateDTO> week_date;
    private int user_points;

    public int getIs_clock_in() {
        return is_clock_in;
    }

    public void setIs_clock_in(int is_clock_in) {
        this.is_clock_in = is_clock_in;
    }

    public int getSeries_num() {
        return series_num;
    }

    public void setSeries_num(int series_num) {
        this.series_num = series_num;
    }

    public List<WeekDateDTO> getWeek_date() {
        return week_date;
    }

    public void setWeek_date(List<WeekDateDTO> week_date) {
        this.week_date = week_date;
    }

    public int getUser_points() {
        return user_points;
    }

    public void setUser_points(int user_points) {
        this.user_points = user_points;
    }


    public static class WeekDateDTO {

        private int is_clock_in;
        private int points;
        /**
         * date is kept as a String; nothing here parses it or checks its format.
         */
        private String date;

        public int getIs_clock_in() {
            return is_clock_in;
        }

        public void setIs_clock_in(int is_clock_in) {
            this.is_clock_in = is_clock_in;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
