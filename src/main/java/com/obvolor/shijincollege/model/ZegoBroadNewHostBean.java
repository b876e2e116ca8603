/*
 * Adds a new host's uid and true name to the inherited broadcast type; no method here assigns
 * either field.
 */
package com.obvolor.shijincollege.model;

public class ZegoBroadNewHostBean extends ZegoBroadcastBean {

    private int newhost_uid;
    private String newhost_truename;

    public int getNewhost_uid() {
        return newhost_uid;
    }

    public String getNewhost_truename() {
        return newhost_truename;
    }
}
