/*
 * Builds outgoing chat messages, each with content, an ExtraBean of type-specific fields and a
 * UserBean for the sender. Every public factory starts from newInstance, which stamps the message
 * type, the sent time and the current user. The factory then fills only the extra fields that
 * belong to its type and leaves the rest at null or 0. Readers must check extra.messageType to
 * know which fields carry data, because the shared groups are reused across types. No factory sets
 * chat_id, so it stays 0 on beans built here.
 */
package com.obvolor.shijincollege.model;

import com.obvolor.shijincollege.enums.MessageTypeEnum;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.UserUtil;

public class SendMessageBean {

    /**
     * Never assigned by any factory in this class, so it reads 0 unless the bean is filled some
     * other way.
     */
    private int chat_id;
    private String content;
    private ExtraBean extra;
    private UserBean user;

    public int getChat_id() {
        return chat_id;
    }

    public String getContent() {
        return content;
    }

    public ExtraBean getExtra() {
        // The factories always create extra and user. A bean made with the plain default
        // constructor returns null from both getters.
        return extra;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * The shared setup for every message. sentTime comes from CommonUtils.getServiceTime, and the
     * id, name and portrait come from the UserUtil singleton at the moment of the call. A message
     * built before the user changes keeps the old sender.
     */
    private static SendMessageBean newInstance(String messageType, String content) {
        SendMessageBean bean = new SendMessageBean();
        bean.content = content;
        bean.extra = new ExtraBean();
        bean.extra.messageType = messageType;
        bean.extra.sentTime = CommonUtils.getServiceTime();
        bean.user = new UserBean();
        bean.user.id = UserUtil.getInstance().getUid();
        bean.user.name = UserUtil.getInstance().getUserName();
        bean.user.portrait = UserUtil.getInstance().getHeadImg();
        return bean;
    }

    public static SendMessageBean newTextInstance(String text) {
        // The text goes into content. No extra field beyond the type and the sent time is set.
        return newInstance(MessageTypeEnum.TEXT, text);
    }

    public static SendMessageBean newRoomTextInstance(String text) {
        // Overrides the name that newInstance set, so this must run after newInstance. The rest of
        // the sender data stays as set there.
        SendMessageBean bean = newInstance(MessageTypeEnum.TEXT, text);
        bean.user.name = UserUtil.getInstance().getMaybeTrueName();
        return bean;
    }

    public static SendMessageBean newSystemInstance(String text) {
        // Like a text message, but typed SYSTEM.
        return newInstance(MessageTypeEnum.SYSTEM, text);
    }

    public static SendMessageBean newRecallInstance(String text) {
        // The text is kept as content under type RECALL_SINGLE.
        return newInstance(MessageTypeEnum.RECALL_SINGLE, text);
    }

    public static SendMessageBean newImageInstance(String url) {
        // Media and object messages pass an empty content string. Their payload lives only in
        // extra.
        SendMessageBean bean = newInstance(MessageTypeEnum.IMG, "");
        bean.extra.url = url;
        return bean;
    }

    public static SendMessageBean newAudioInstance(String url, int duration) {
        SendMessageBean bean = newInstance(MessageTypeEnum.AUDIO, "");
        bean.extra.url = url;
        // The duration is stored as given. Its unit is whatever the caller passes.
        bean.extra.audioDuration = duration;
        return bean;
    }

    public static SendMessageBean newCardInstance(FriendBean friendBean) {
        SendMessageBean bean = newInstance(MessageTypeEnum.CARD, "");
        // Stores the FriendBean reference itself in extra.userInfo.
        bean.extra.userInfo = friendBean;
        return bean;
    }

    public static SendMessageBean newMeetingInstance(MeetingBean meetingBean) {
        // Like every factory that reads an argument, this one dereferences meetingBean at once, so
        // a null argument throws NullPointerException.
        SendMessageBean bean = newInstance(MessageTypeEnum.Meeting, "");
        bean.extra.meetingId = meetingBean.getId();
        bean.extra.meetingTitle = meetingBean.getTitle();
        // The start and end times come from the long forms of the meeting's times.
        bean.extra.meetingStartTime = meetingBean.getStartTimeLong();
        bean.extra.meetingEndTime = meetingBean.getEndTimeLong();
        bean.extra.meetingHostUserName = meetingBean.getHost_truename();
        bean.extra.meetingCode = meetingBean.getNumber();
        bean.extra.meetingType = meetingBean.getType();
        return bean;
    }

    public static SendMessageBean newTrendInstance(TrendsBean trendsBean) {
        SendMessageBean bean = newInstance(MessageTypeEnum.MOMENT, "");
        bean.extra.momentId = trendsBean.getId();
        bean.extra.momentHeadImg = trendsBean.getHead_img();
        bean.extra.momentUserName = trendsBean.getUsername();
        // momentImgs is a single String, so several images travel in one value of whatever form
        // TrendsBean provides.
        bean.extra.momentImgs = trendsBean.getImgs();
        bean.extra.momentContent = trendsBean.getContent();
        // The width and height come from the trend's dpi_width and dpi_height.
        bean.extra.momentVideoWidth = trendsBean.getDpi_width();
        bean.extra.momentVideoHeight = trendsBean.getDpi_height();
        return bean;
    }

    public static SendMessageBean newGroupInstance(GroupBean groupBean) {
        SendMessageBean bean = newInstance(MessageTypeEnum.GROUP, "");
        // Only the group's id, avatar, name and content are copied. The other group fields are
        // left out.
        bean.extra.groupId = groupBean.getGroup_id();
        bean.extra.groupHeadImg = groupBean.getAvatar();
        bean.extra.groupName = groupBean.getGroup_name();
        bean.extra.groupContent = groupBean.getContent();
        return bean;
    }

    public static SendMessageBean newNewsInstance(NewsBean newsBean) {
        SendMessageBean bean = newInstance(MessageTypeEnum.NEWS, "");
        // The article id comes from NewsBean's aid, and the image from its thumbnail.
        bean.extra.articleId = newsBean.getAid();
        bean.extra.articleTitle = newsBean.getTitle();
        bean.extra.articleImg = newsBean.getThumb();
        return bean;
    }

    public static SendMessageBean newGoodClassInstance(GoodClassBean goodClassBean) {
        SendMessageBean bean = newInstance(MessageTypeEnum.GOOD_CLASS, "");
        bean.extra.classId = goodClassBean.getId();
        bean.extra.classTitle = goodClassBean.getTitle();
        bean.extra.classImg = goodClassBean.getImg();
        // The teacher information is kept as a String in classTeacher.
        bean.extra.classTeacher = goodClassBean.getTeacher_info();
        return bean;
    }

    public static SendMessageBean newGoodMeetingInstance(GoodMeetingBean goodMeetingBean) {
        SendMessageBean bean = newInstance(MessageTypeEnum.GOOD_MEETING, "");
        // Reuses the class fields for a meeting, so classId, classTitle and classImg mean a
        // meeting here. Only messageType GOOD_MEETING tells the two cases apart, and classTeacher
        // stays null.
        bean.extra.classId = goodMeetingBean.getId();
        bean.extra.classTitle = goodMeetingBean.getTitle();
        bean.extra.classImg = goodMeetingBean.getImg();
        return bean;
    }

    public static SendMessageBean newCloudInstance(PanServiceFileBean fileBean) {
        SendMessageBean bean = newInstance(MessageTypeEnum.CLOUD, "");
        bean.extra.cloudId = fileBean.getId();
        bean.extra.cloudName = fileBean.getName();
        // The size is copied as a long from getFilesize. The url comes from getOss_url.
        bean.extra.cloudSize = fileBean.getFilesize();
        bean.extra.cloudUrl = fileBean.getOss_url();
        return bean;
    }

    /**
     * One flat holder for the fields of every message type. Each factory fills only its own group,
     * so on any one message most fields are null or 0.
     */
    public static class ExtraBean {

        private String messageType;
        private long sentTime;
        private String url;
        /**
         * img, status, duration, caller, noticeId and cloudCopy are set by no factory here. On
         * beans built by this class they stay null or 0.
         */
        private String img;
        private int audioDuration;
        private String status;
        private int duration;
        private int caller;
        private FriendBean userInfo;
        private int meetingId;
        private String meetingTitle;
        private long meetingStartTime;
        private long meetingEndTime;
        private String meetingHostUserName;
        private String meetingCode;
        private int meetingType;
        private int noticeId;
        private int momentId;
        private String momentHeadImg;
        private String momentUserName;
        private String momentImgs;
        private String momentContent;
        private int momentVideoWidth;
        private int momentVideoHeight;
        private int groupId;
        private String groupHeadImg;
        private String groupName;
        private String groupContent;
        private int articleId;
        private String articleTitle;
        private String articleImg;
        private int classId;
        private String classTitle;
        private String classImg;
        private String classTeacher;
        private int cloudId;
        private String cloudName;
        private long cloudSize;
        private String cloudUrl;
        private int cloudCopy;

        public String getMessageType() {
            return messageType;
        }

        public long getSentTime() {
            return sentTime;
        }

        public String getUrl() {
            return url;
        }

        /**
         * One of only three setters in ExtraBean, with setCloudId and setCloudName, so url can be
         * changed after the message is built.
         */
        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public int getAudioDuration() {
            return audioDuration;
        }

        public String getStatus() {
            return status;
        }

        public int getDuration() {
            return duration;
        }

        public int getCaller() {
            return caller;
        }

        public FriendBean getUserInfo() {
            return userInfo;
        }

        public int getMeetingId() {
            return meetingId;
        }

        public String getMeetingTitle() {
            return meetingTitle;
        }

        public long getMeetingStartTime() {
            return meetingStartTime;
        }

        public long getMeetingEndTime() {
            return meetingEndTime;
        }

        public String getMeetingHostUserName() {
            return meetingHostUserName;
        }

        public String getMeetingCode() {
            return meetingCode;
        }

        public int getMeetingType() {
            return meetingType;
        }

        public int getNoticeId() {
            return noticeId;
        }

        public int getMomentId() {
            return momentId;
        }

        public String getMomentHeadImg() {
            return momentHeadImg;
        }

        public String getMomentUserName() {
            return momentUserName;
        }

        public String getMomentImgs() {
            return momentImgs;
        }

        public String getMomentContent() {
            return momentContent;
        }

        public int getMomentVideoWidth() {
            return momentVideoWidth;
        }

        public int getMomentVideoHeight() {
            return momentVideoHeight;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getGroupHeadImg() {
            return groupHeadImg;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupContent() {
            return groupContent;
        }

        public int getArticleId() {
            return articleId;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getArticleImg() {
            return articleImg;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassTitle() {
            return classTitle;
        }

        public String getClassImg() {
            return classImg;
        }

        public String getClassTeacher() {
            return classTeacher;
        }

        public int getCloudId() {
            return cloudId;
        }

        /**
         * Allows the cloud id and name to be rewritten after creation. Size and url stay as the
         * factory set them.
         */
        public void setCloudId(int cloudId) {
            this.cloudId = cloudId;
        }

        public String getCloudName() {
            return cloudName;
        }

        public void setCloudName(String cloudName) {
            this.cloudName = cloudName;
        }

        public long getCloudSize() {
            return cloudSize;
        }

        public String getCloudUrl() {
            return cloudUrl;
        }

        public int getCloudCopy() {
            return cloudCopy;
        }
    }

    /**
     * The sender as seen when the message was built. remarkName is never set by the factories and
     * can only be filled through its setter.
     */
    public static class UserBean {

        private int id;
        private String name;
        private String portrait;
        private String remarkName;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getRemarkName() {
            return remarkName;
        }

        /**
         * The only setter in UserBean. The id, name and portrait stay as newInstance or
         * newRoomTextInstance left them.
         */
        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }
    }
}
