/*
 * Update record with version code, upgrade flag, volume, download URL, update time and message
 * text.
 */
package com.obvolor.shijincollege.net.bean;

public class AppVersionBean {

    private int version_code;
    private String is_upgrade;
    private String volume;
    private String download_url;
    private long update_time;
    private String content;

    public int getVersion_code() {
        return version_code;
    }

    public String getIs_upgrade() {
        return is_upgrade;
    }

    public String getVolume() {
        return volume;
    }

    public String getDownload_url() {
        return download_url;
    }

    public long getUpdate_time() {
        return update_time;
    }

    /**
     * Turns each literal two-character backslash-n sequence into a real line break, so the
     * characters a, backslash, n, b become a, line break, b; a null content yields an empty string
     * instead of null.
     */
    public String getFormatContent() {
        return content == null ? "" : content.replace("\\n", "\n");
    }
}
