/*
 * Holds a creation time, a download URL and a list of EmojiBean items; getContent returns the
 * stored list itself, not a copy.
 */
package com.obvolor.shijincollege.net.bean;

import java.util.ArrayList;

public class EmojiDataBean {

    private int create_time;
    private String download_url;
    private ArrayList<EmojiBean> content;

    public int getCreate_time() {
        return create_time;
    }

    public String getDownload_url() {
        return download_url;
    }

    public ArrayList<EmojiBean> getContent() {
        return content;
    }
}
