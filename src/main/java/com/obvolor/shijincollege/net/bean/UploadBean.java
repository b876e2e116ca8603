/*
 * Holds the url field of an upload reply, read through getUrl.
 */
package com.obvolor.shijincollege.net.bean;

public class UploadBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
