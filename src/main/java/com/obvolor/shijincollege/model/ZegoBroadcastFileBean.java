/*
 * File broadcast subtype with an operation, a URL and an integer progress; only setters are
 * declared, so callers build it field by field and set type through the inherited setType.
 */
package com.obvolor.shijincollege.model;

public class ZegoBroadcastFileBean extends ZegoBroadcastBean {

    private String operation;
    private String url;
    private int progress;

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
