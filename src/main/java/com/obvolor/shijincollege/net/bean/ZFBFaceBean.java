/*
 * Holds two strings, open_url and certify_id, behind plain getters and setters that do not check
 * their content.
 */
package com.obvolor.shijincollege.net.bean;

public class ZFBFaceBean {

    private String open_url;
    private String certify_id;

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public String getCertify_id() {
        return certify_id;
    }

    public void setCertify_id(String certify_id) {
        this.certify_id = certify_id;
    }
}
