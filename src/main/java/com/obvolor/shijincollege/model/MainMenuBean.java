/*
 * Immutable pair of a display name and an int resource value for a main menu entry.
 */
package com.obvolor.shijincollege.model;

public class MainMenuBean {

    private String name;
    private int res;

    public MainMenuBean(String name, int res) {
        this.name = name;
        this.res = res;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }
}
