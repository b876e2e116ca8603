/*
 * Holds one like notification: the member who liked, plus a moment or an article summary, both in
 * the shared InfoBean shape of id, content and media URL.
 */
package com.obvolor.shijincollege.net.bean;

public class ThumbMessageBean {

    private FriendBean member_info;
    private InfoBean moments_info;
    private InfoBean article_info;

    public FriendBean getMember_info() {
        return member_info;
    }

    public InfoBean getMoments_info() {
        return moments_info;
    }

    public InfoBean getArticle_info() {
        return article_info;
    }

    public static class InfoBean {

        private int id;
        private String content;
        private String media_url;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getMedia_url() {
            return media_url;
        }
    }
}
