/*
 * Groups five result lists in one object, covering courses, meetings, members, articles and
 * moments, each typed to its own bean, with a getter and setter for each list.
 */
package com.obvolor.shijincollege.net.bean;

import java.util.List;

public class SearchAllBean {
    /**
     * None of the lists is initialized here, so each getter returns null until its setter runs or
     * the object is filled from data.
     */
    private List<GoodClassBean> course_list;
    private List<GoodMeetingBean> meeting_list;
    private List<FriendBean> member_list;
    private List<NewsBean> article_list;
    private List<TrendsBean> moment_list;

    public List<GoodClassBean> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<GoodClassBean> course_list) {
        this.course_list = course_list;
    }

    public List<GoodMeetingBean> getMeeting_list() {
        return meeting_list;
    }

    public void setMeeting_list(List<GoodMeetingBean> meeting_list) {
        this.meeting_list = meeting_list;
    }

    public List<FriendBean> getMember_list() {
        return member_list;
    }

    public void setMember_list(List<FriendBean> member_list) {
        this.member_list = member_list;
    }

    public List<NewsBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<NewsBean> article_list) {
        this.article_list = article_list;
    }

    public List<TrendsBean> getMoment_list() {
        return moment_list;
    }

    public void setMoment_list(List<TrendsBean> moment_list) {
        this.moment_list = moment_list;
    }
}
