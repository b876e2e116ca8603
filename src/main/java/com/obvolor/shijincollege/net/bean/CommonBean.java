/*
 * Holds a single count, exposed only through its getter.
 */
package com.obvolor.shijincollege.net.bean;

public class CommonBean {

    private int count;

    public int getCount() {
        return count;
    }
}
