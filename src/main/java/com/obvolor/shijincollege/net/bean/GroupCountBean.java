/*
 * Holds a single count value, exposed read-only through getCount.
 */
package com.obvolor.shijincollege.net.bean;

public class GroupCountBean {

    private int count;

    public int getCount() {
        return count;
    }
}
