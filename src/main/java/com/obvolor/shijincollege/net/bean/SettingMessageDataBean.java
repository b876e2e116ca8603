package com.obvolor.shijincollege.net.bean;

import java.util.ArrayList;

/**
 * Pairs an un_read count with a list of T items; list is null until filled.
 */
public class SettingMessageDataBean<T> {

    private int un_read;
    private ArrayList<T> list;

    public int getUn_read() {
        return un_read;
    }

    public ArrayList<T> getList() {
        return list;
    }
}
