/*
 * Holds one action string, readable only through its getter.
 */
package com.obvolor.shijincollege.net.bean;

public class ErcodeResultBean {

    private String action;

    public String getAction() {
        return action;
    }
}
