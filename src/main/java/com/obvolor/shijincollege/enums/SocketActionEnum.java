package com.obvolor.shijincollege.enums;

/**
 * Socket action names compared as exact strings. Chat actions use camelCase and voice actions use
 * snake_case, so copy each spelling as written rather than following a pattern.
 */
public class SocketActionEnum {

    //聊天消息
    public static final String ACTION_SINGLE_MESSAGE = "singleMessage";//单聊消息
    public static final String ACTION_GROUP_MESSAGE = "groupMessage";//群聊消息

    public static final String ACTION_MEETING_MESSAGE = "meetingMessage";//互动消息

    //语音
    public static final String ACTION_SINGLE_VOICE = "single_voice";//单聊语音时长
    public static final String ACTION_GROUP_VOICE = "group_voice";//群聊语音时长


    /**
     * A checkUser action is refined by the type values in SocketTypeEnum, such as realname or
     * work.
     */
    public static final String ACTION_CHECK_USER = "checkUser";//用户校验

    //互动推送
    public static final String ACTION_MEETING = "meeting";

    //群组业务
    public static final String ACTION_GROUP_ADD_ME = "group_add_me";//加群

    public static final String ACTION_GROUP_DELETE_ME = "group_delete_me";//删群

    public static final String ACTION_AGREE_JOIN_GROUP = "agree_join_group";//同意加群

    //退出登录
    public static final String ACTION_LOGOUT = "logout";//退出登录

    //关注取关
    public static final String ACTION_FOCUS = "focus";//关注取关

    //发表评论
    public static final String ACTION_COMMENT = "comment";//发表评论

    //点赞
    public static final String ACTION_ZAN = "zan";//点赞

    //新增消息设置友好提醒
    public static final String ACTION_SYSTEM_MESSAGE = "systemMessage";//友好提醒

    //云盘消息推送
    public static final String ACTION_PAN = "cloudStorage";//云盘消息推送






}
