package com.obvolor.shijincollege.net.bean;

/**
 * Holds read-only configuration values: an is_dev code, product_version, a long time value and a
 * nested JigouBean with appId and appSign strings.
 */
public class OnlineConfigBean {

    private int is_dev;
    private int product_version;
    private long time;
    private JigouBean jigou;

    public int getIs_dev() {
        return is_dev;
    }

    public int getProduct_version() {
        return product_version;
    }

    public long getTime() {
        return time;
    }

    /**
     * Returns null when the field was never filled, so check it before reading appId.
     */
    public JigouBean getJigou() {
        return jigou;
    }

    public static class JigouBean {

        private String appId;
        private String appSign;

        public String getAppId() {
            return appId;
        }

        public String getAppSign() {
            return appSign;
        }
    }
}
