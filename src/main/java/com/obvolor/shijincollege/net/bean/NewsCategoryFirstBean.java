package com.obvolor.shijincollege.net.bean;

import java.util.ArrayList;

/**
 * Top-level category with a cname and a child list of NewsCategoryBean entries; child is null
 * unless filled.
 */
public class NewsCategoryFirstBean {

    private String cname;
    private ArrayList<NewsCategoryBean> child;

    public String getCname() {
        return cname;
    }

    public ArrayList<NewsCategoryBean> getChild() {
        return child;
    }
}
