/*
 * One user setting as a pair of strings, meta_name and meta_value, both readable and settable.
 */
package com.obvolor.shijincollege.net.bean;

public class UserSettingBean {

    private String meta_name;
    private String meta_value;

    public String getMeta_name() {
        return meta_name;
    }

    public void setMeta_name(String meta_name) {
        this.meta_name = meta_name;
    }

    public String getMeta_value() {
        return meta_value;
    }

    public void setMeta_value(String meta_value) {
        this.meta_value = meta_value;
    }
}
