/*
 * Carries a meeting id, a uid and a close flag, all set by the constructor; no method here changes
 * them afterwards.
 */
package com.obvolor.shijincollege.net.bean;

public class ExitFailMeetingBean {

    private int id;
    private int uid;
    private boolean close;

    public ExitFailMeetingBean(int id, int uid, boolean close) {
        this.id = id;
        this.uid = uid;
        this.close = close;
    }

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public boolean isClose() {
        return close;
    }
}
