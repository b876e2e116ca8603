/*
 * Stores one chat message per row in the Room table "message", scoped to the signed-in account by
 * localUserId and to a conversation by chatUserId together with chatType. Columns for every
 * message kind (text, image, card, group notice, meeting, moment, article, course, cloud file) sit
 * side by side in the same wide row. getItemType turns the messageType string into the integer
 * view type that a multi-item list adapter reads. MessageDao does all reads and writes of these
 * rows.
 */
package com.obvolor.shijincollege.database.db.message;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Entity(tableName = "message")
public class DataBaseMessageBean implements MultiItemEntity {
    //主键id
    @PrimaryKey(autoGenerate = true)
    public int id;
    //自己的userId
    @ColumnInfo(name = "localUserId")
    public int localUserId;
    //聊天用户Id 可能是单聊用户Id 或者群聊id
    @ColumnInfo(name = "chatUserId")
    public int chatUserId;
    //自己是否接收方
    @ColumnInfo(name = "isReceiver")
    public boolean isReceiver;
    //会话类型
    @ColumnInfo(name = "chatType")
    public int chatType;
    //聊天用户的头像
    @ColumnInfo(name = "chatUserHeadImg")
    public String chatUserHeadImg;
    //聊天用户的名字
    @ColumnInfo(name = "chatUserName")
    public String chatUserName;
    //发送方的userId
    @ColumnInfo(name = "sendUserId")
    public int sendUserId;
    //发送方的头像
    @ColumnInfo(name = "sendUserHeadImg")
    public String sendUserHeadImg;
    //发送方的名字
    @ColumnInfo(name = "sendUserName")
    public String sendUserName;
    /**
     * MessageDao.updateUserRemarkWitLocalUserId rewrites this for every message of one sender in a
     * conversation, matching on sendUserId.
     */
    @ColumnInfo(name = "remarkName")
    public String remarkName;//群成员备注
    //发送状态
    @ColumnInfo(name = "sentStatus")
    public int sentStatus;
    //发送时间
    @ColumnInfo(name = "sentTime")
    public long sentTime;
    /**
     * msgId，后台唯一识别
     */
    @ColumnInfo(name = "serviceId")
    public int serviceId;
    /**
     * 消息类型
     */
    @ColumnInfo(name = "messageType")
    public String messageType;
    /**
     * 内容
     */
    @ColumnInfo(name = "messageContent")
    public String messageContent;
    /**
     * 音频/视频时长
     */
    @ColumnInfo(name = "audioDuration")
    public int audioDuration;
    /**
     * 0:成功，1：等待中，-1：失败
     */
    @ColumnInfo(name = "status")
    public String status;

    /*-----------------------名片消息---------------------------*/
    /**
     * 卡片消息
     */

    @ColumnInfo(name = "cardFriendId")
    public int cardFriendId;
    @ColumnInfo(name = "cardTrueName")
    public String cardTrueName;
    @ColumnInfo(name = "cardHeadImg")
    public String cardHeadImg;
    @ColumnInfo(name = "cardSex")
    public int cardSex;
    @ColumnInfo(name = "cardUsername")
    public String cardUsername;
    @ColumnInfo(name = "cardPhone")
    public String cardPhone;

    /*---------------------------图片消息------------------------*/
    @ColumnInfo(name = "localUrl")
    public String localUrl;

    /*---------------------------群通知消息------------------------*/
    @ColumnInfo(name = "groupId")
    public int groupId;
    @ColumnInfo(name = "groupName")
    public String groupName;
    @ColumnInfo(name = "groupHeadImg")
    public String groupHeadImg;
    @ColumnInfo(name = "groupContent")
    public String groupContent;

    /*---------------------------系统消息-------------------------*/
    //----参考消息通知-----
    /***
     * 类型  0-系统消息,1-系统通知，2-赞,3-评论,4-转发
     */
    @ColumnInfo(name = "type")
    public int type;

    //----会议通知------
    /**
     * 会议号
     */
    @ColumnInfo(name = "meetingCode")
    public String meetingCode;
    /**
     * 会议ID
     */
    @ColumnInfo(name = "meetingId")
    public int meetingId;
    /**
     * 会议标题
     */
    @ColumnInfo(name = "meetingTitle")
    public String meetingTitle;
    @ColumnInfo(name = "meetingStartTime")
    public long meetingStartTime;
    @ColumnInfo(name = "meetingEndTime")
    public long meetingEndTime;
    @ColumnInfo(name = "url")
    public String url;

    //房主名称
    @ColumnInfo(name = "meetingHostUserName")
    public String meetingHostUserName;
    /**
     * 会议类型，1-视频会议，2-语音会议
     */
    @ColumnInfo(name = "meetingType")
    public int meetingType;

    //----赞评论已读-----
    /**
     * 资讯id
     */
    @ColumnInfo(name = "noticeId")
    public int noticeId;

    /*
     * --------- 动态消息 ---------
     */
    @ColumnInfo(name = "momentId")
    public int momentId;
    @ColumnInfo(name = "momentHeadImg")
    public String momentHeadImg;
    @ColumnInfo(name = "momentContent")
    public String momentContent;
    @ColumnInfo(name = "momentUserName")
    public String momentUserName;
    @ColumnInfo(name = "momentImgs")
    public String momentImgs;
    @ColumnInfo(name = "momentVideoWidth")
    public int momentVideoWidth;
    @ColumnInfo(name = "momentVideoHeight")
    public int momentVideoHeight;
    /*
     * --------- 资讯消息 ---------
     */
    @ColumnInfo(name = "articleId")
    public int articleId;
    @ColumnInfo(name = "articleTitle")
    public String articleTitle;
    @ColumnInfo(name = "articleImg")
    public String articleImg;
    /*
     * --------- 好课 ---------
     */
    @ColumnInfo(name = "classId")
    public int classId;
    @ColumnInfo(name = "classTitle")
    public String classTitle;
    @ColumnInfo(name = "classTeacher")
    public String classTeacher;
    @ColumnInfo(name = "classImg")
    public String classImg;
    /**
     * MessageDao.updateIsAtMe clears this to 0 for every message of one conversation.
     */
    @ColumnInfo(name = "is_at_me")
    public int is_at_me;

    /**
     * Cloud file fields. Rows with messageType "cloudMsg" map to view type 17 in getItemType.
     */
    @ColumnInfo(name = "cloudId")
    public int cloudId;
    @ColumnInfo(name = "cloudName")
    public String cloudName;
    @ColumnInfo(name = "cloudSize")
    public long cloudSize;
    @ColumnInfo(name = "cloudUrl")
    public String cloudUrl;
    @ColumnInfo(name = "cloudCopy")
    public int cloudCopy;

    @ColumnInfo(name = "duration")
    public int duration;
    @ColumnInfo(name = "img")
    public String img;

    /**
     * Maps messageType to a view type code. A null type and any string not listed fall back to 1,
     * the same code as TxtMsg, so whatever reads the code cannot tell them apart from text
     * messages.
     */
    @Override
    public int getItemType() {
        if (messageType == null) {
            return 1;
        }
        switch (messageType) {
            case "TxtMsg":
                return 1;
            case "ImgMsg":
                return 2;
            case "CardMsg":
                return 3;
            case "SystemMsg":
                return 4;
            case "NoticeMsg":
                return 5;
            case "MeetingMsg":
                return 6;
            case "AudioMsg":
                return 7;
            case "MomentMsg":
                return 8;
            case "GroupMsg":
                return 9;
            // The codes are not in case order: SingleVideo is 11 and SingleVoice is 10. Keep these
            // numbers in step with DataBaseMessageListBean.getItemType, which uses the same pairs.
            case "SingleVideo":
                return 11;
            case "SingleVoice":
                return 10;
            case "ArticleMsg":
                return 12;
            case "GoodClassMsg":
                return 13;
            case "GoodMeetingMsg":
                return 14;

            // Codes 17, 18 and 999 appear here but not in DataBaseMessageListBean.getItemType,
            // which maps cloudMsg, WelcomeMsg and title to 1.
            case "withdrawSingleMsg":
                return 15;
            case "withdrawGroupMsg":
                return 16;
            case "cloudMsg":
                return 17;
            case "WelcomeMsg":
                return 18;
            // String switch labels are matched with equals, so they are case-sensitive: "Title"
            // would get 1, not 999.
            case "title":
                return 999;

        }
        return 1;
    }
}
