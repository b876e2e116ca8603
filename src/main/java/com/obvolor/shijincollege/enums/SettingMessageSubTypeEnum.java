package com.obvolor.shijincollege.enums;

/**
 * 消息设置
 */
public class SettingMessageSubTypeEnum {

    //术语圈
    public static final int MOMENT_COMMENT = 1;//评论
    /**
     * The values are not in display order: comment, reply and like codes for moments are 1, 2 and
     * 7, and for news 5, 6 and 8. Keep each number fixed even if the constants are reordered.
     */
    public static final int MOMENT_COMMENT_REPLY = 2;//回复
    public static final int MOMENT_ZAN = 7;//赞

    //资讯
    public static final int NEWS_COMMENT = 5;//评论
    public static final int NEWS_COMMENT_REPLY = 6;//回复
    public static final int NEWS_ZAN = 8;//赞

    public static final int NEW_FANS = 4;//新增关注

    public static final int SYSTEM_NOTIFICATION = 3;//系统消息

    public static final int GROUP_NOTIFICATION = 9;//群聊消息

    public static final int PAN = 10;//云盘
}
