package com.obvolor.shijincollege.net.bean;

/**
 * Read-only file record with id, filename, filesize, oss_url and head_img; filesize is a long,
 * which holds values past the int limit.
 */
public class PanGroupMomentBean {

    private int id;
    private String filename;
    private long filesize;
    private String oss_url;
    private String head_img;

    public int getId() {
        return id;
    }

    public String getFilename() {
        return filename;
    }

    public long getFilesize() {
        return filesize;
    }

    public String getOss_url() {
        return oss_url;
    }

    public String getHead_img() {
        return head_img;
    }
}
