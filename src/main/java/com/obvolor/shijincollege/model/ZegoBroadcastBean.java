/*
 * Base of the broadcast beans: one type string, with a getter and setter, inherited by each
 * subclass.
 */
package com.obvolor.shijincollege.model;

public class ZegoBroadcastBean {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
