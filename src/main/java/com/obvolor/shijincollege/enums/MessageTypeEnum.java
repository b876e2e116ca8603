/*
 * Pairs each chat message kind with a string tag and an integer type code, as TEXT goes with
 * TEXT_TYPE. The codes run from 1 to 18, each used once, plus TITLE_TYPE at 999. The string tags
 * are all distinct, but their casing varies, so a case-sensitive compare must use each tag exactly
 * as written.
 */
package com.obvolor.shijincollege.enums;

public class MessageTypeEnum {
    // 消息类型
    // 标题
    public final static String TITLE = "title";
    /**
     * 999 lies well outside the 1 to 18 run used by every other code here.
     */
    public static final int TITLE_TYPE = 999;

    // 文字
    public final static String TEXT = "TxtMsg";
    public static final int TEXT_TYPE = 1;

    // 图片
    public final static String IMG = "ImgMsg";
    public static final int IMG_TYPE = 2;

    // 名片
    public final static String CARD = "CardMsg";
    public static final int CARD_TYPE = 3;

    // 系统消息
    public final static String SYSTEM = "SystemMsg";
    public static final int SYSTEM_TYPE = 4;

    // 公告
    public final static String NOTICE = "NoticeMsg";
    public static final int NOTICE_TYPE = 5;

    // 会议类型
    public final static String Meeting = "MeetingMsg";
    public static final int Meeting_TYPE = 6;

    // 语音
    public final static String AUDIO = "AudioMsg";
    public static final int AUDIO_TYPE = 7;

    // 朋友圈
    public final static String MOMENT = "MomentMsg";
    public static final int MOMENT_TYPE = 8;

    // 群聊
    public final static String GROUP = "GroupMsg";
    public static final int GROUP_TYPE = 9;

    // 单人流媒体消息 语音
    public final static String SINGLE_VOICE = "SingleVoice";
    /**
     * This string and SINGLE_VIDEO below equal JPushTypeEnum's SINGLE_VOICE_CALL and
     * SINGLE_VIDEO_CALL values.
     */
    public static final int SINGLE_VOICE_TYPE = 10;

    // 单人流媒体消息 视频
    public final static String SINGLE_VIDEO = "SingleVideo";
    public static final int SINGLE_VIDEO_TYPE = 11;

    // 资讯
    public final static String NEWS = "ArticleMsg";
    public static final int NEWS_TYPE = 12;

    // 会议课堂
    public final static String GOOD_CLASS = "GoodClassMsg";
    public static final int GOOD_CLASS_TYPE = 13;

    // 精彩回顾
    public final static String GOOD_MEETING = "GoodMeetingMsg";
    public static final int GOOD_MEETING_TYPE = 14;

    // 撤回单聊消息
    public final static String RECALL_SINGLE = "withdrawSingleMsg";
    public static final int RECALL_SINGLE_TYPE = 15;

    // 私人云盘
    public final static String CLOUD = "cloudMsg";
    /**
     * 17 is declared before RECALL_GROUP_TYPE's 16, so the codes are not in declaration order;
     * choose a new code by value, not by position.
     */
    public static final int CLOUD_TYPE = 17;

    // 撤回群聊消息
    public final static String RECALL_GROUP = "withdrawGroupMsg";
    public static final int RECALL_GROUP_TYPE = 16;

    // 欢迎消息
    public final static String WELCOME = "WelcomeMsg";
    /**
     * 18 is the highest message code; leaving 999 aside, the next free value is 19.
     */
    public static final int WELCOME_TYPE = 18;


}
