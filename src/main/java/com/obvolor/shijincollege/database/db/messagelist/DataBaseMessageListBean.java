/*
 * Holds one row per conversation in the Room table "messageList", scoped by localUserId and
 * identified by chatUserId plus chatType. Each row carries a message's type, content, send time
 * and status along with a message count and group member details. getItemType maps messageType to
 * the same integer codes as DataBaseMessageBean for the sixteen types it lists. getMessageDescribe
 * turns the stored message into a short preview string: fixed labels for media kinds, and the
 * content itself for text-like kinds. MessageListDao reads and writes these rows.
 */
package com.obvolor.shijincollege.database.db.messagelist;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;

/**
 * 消息列表表结构
 */
@Entity(tableName = "messageList")
public class DataBaseMessageListBean implements MultiItemEntity {

    /**
     * 主键id
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * The owning account. MessageListDao.queryWithLocalUserId and the bulk deletes select rows by
     * this column.
     */
    @ColumnInfo(name = "localUserId")
    public int localUserId;

    /**
     * 聊天用户Id 可能是单聊用户Id 或者群聊id
     */
    @ColumnInfo(name = "chatUserId")
    public int chatUserId;
    /**
     * 聊天用户头像
     */
    @ColumnInfo(name = "chatUserHeadImg")
    public String chatUserHeadImg;
    /**
     * 聊天用户名称
     */
    @ColumnInfo(name = "chatUserName")
    public String chatUserName;

    /**
     * 自己是否接收方
     */
    @ColumnInfo(name = "isReceiver")
    public boolean isReceiver;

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
     * 发送时间
     */
    @ColumnInfo(name = "sentTime")
    public long sentTime;

    /**
     * 会话类型
     */
    @ColumnInfo(name = "chatType")
    public int chatType;
    /**
     * 发送状态 2-已发送、3-已读、-1-发送失败
     */
    @ColumnInfo(name = "sentStatus")
    public int sentStatus;
    /**
     * 消息条数，包括读与未读
     */
    @ColumnInfo(name = "newMessageCount")
    public int newMessageCount;
    /**
     * 用于语音
     */
    @ColumnInfo(name = "status")
    public String status;
    /**
     * 语音长度
     */
    @ColumnInfo(name = "duration")
    public int duration;

    /**
     * 聊天框的备注
     */
    @ColumnInfo(name = "remarkName")
    public String remarkName;

    /**
     * 群成员多选框id
     */
    @ColumnInfo(name = "chatGroupUserId")
    public int chatGroupUserId;
    /**
     * 群成员数量
     */
    @ColumnInfo(name = "groupMemberCount")
    public int groupMemberCount;
    /**
     * 群成员头像
     */
    @ColumnInfo(name = "chatGroupUserHead")
    public String chatGroupUserHead;
    /**
     * 群成员名称
     */
    @ColumnInfo(name = "chatGroupUserName")
    public String chatGroupUserName;

    /**
     * 群在线功能
     */
    @ColumnInfo(name = "group_on_line")
    public int group_on_line;
    /**
     * @ 的@我 消息频道id
     */
    @ColumnInfo(name = "at_me_chat_id")
    public int at_me_chat_id;
    @ColumnInfo(name = "caller")
    public int caller;
    /**
     * 显示时间替换消息时间
     */
    @ColumnInfo(name = "showTime")
    public long showTime;
    /**
     * A null type or any unlisted type yields 1. This includes cloudMsg, WelcomeMsg and title,
     * which DataBaseMessageBean maps to 17, 18 and 999.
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
            // SingleVideo is 11 and SingleVoice is 10, matching DataBaseMessageBean.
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
            case "withdrawSingleMsg":
                return 15;
            case "withdrawGroupMsg":
                return 16;

        }
        return 1;
    }

    //------------------------数据类，非数库------------------------

    /**
     * 获取消息内容的字符串
     */
    public String getMessageDescribe() {
        // A null type gives an empty preview rather than null, and an unlisted type also falls
        // through to the empty string at the end.
        if (messageType == null) {
            return "";
        }
        switch (messageType) {
            // These cases pass messageContent through unchanged, so a null content yields null,
            // unlike the empty string returned for a null type.
            case "TxtMsg":
            case "SystemMsg":
            case "cloudMsg":
                return messageContent;
            case "GroupMsg":
                return messageContent;
            case "AudioMsg":
                return "[语音]";
            case "CardMsg":
                return "[名片]";
            case "ImgMsg":
                return "[图片]";
            case "MeetingMsg":
                return "[会议]";
            case "GoodMeetingMsg":
                return "[精彩会议]";
            case "MomentMsg":
                return "[动态]";
            // The label is prefixed to the content. By Java string concatenation, a null content
            // would be appended as the text "null".
            case "NoticeMsg":
                return "[群通知]" + messageContent;
            case "SingleVideo":
                return "[视频消息]";
            case "SingleVoice":
                return "[语音消息]";
            case "ArticleMsg":
                return "[文章]";
            case "GoodClassMsg":
                return "[好课]";
            // When the recall is received, the formatted resource names the other party:
            // chatUserName here and chatGroupUserName in the group case below. When isReceiver is
            // false, a fixed self-recall string is used instead.
            case "withdrawSingleMsg":
                if (isReceiver) {
                    return String.format(ResUtil.getString(R.string.chat_group_recall_other), chatUserName);
                } else {
                    return ResUtil.getString(R.string.chat_group_recall_self);
                }
            case "withdrawGroupMsg":
                if (isReceiver) {
                    return String.format(ResUtil.getString(R.string.chat_group_recall_other), chatGroupUserName);
                } else {
                    return ResUtil.getString(R.string.chat_group_recall_self);
                }
        }
        return "";
    }

}
