package com.obvolor.shijincollege.net.bean;

/**
 * Read-only pair of long values, total and used, exposed through getters.
 */
public class PanSizeBean {

    private long total;
    private long used;

    public long getTotal() {
        return total;
    }

    public long getUsed() {
        return used;
    }
}
