package com.obvolor.shijincollege.enums;

/**
 * Push payload type strings that decide where a tapped notification leads.
 */
public class JPushTypeEnum {

    // 单聊 单机气泡
    public final static String SINGLE_CHAT = "single";

    // 群聊 单机气泡
    public final static String GROUP_CHAT = "group";

    // 工作 单机气泡
    public final static String WORK = "work";

    // 日程 单机气泡
    public final static String APPOINT = "yuyue";

    // 实名认证 单机气泡
    public final static String REAL_NAME = "realname";

    // 评论 单机气泡
    public final static String COMMENT_1 = "comment_1";

    // 回复 单机气泡
    public final static String COMMENT_2 = "comment_2";

    // 点赞消息
    public final static String ZAN_MESSAGE = "zan";

    // 关注消息
    public final static String FOCUS = "focus";

    // 入会邀请
    public final static String INVITE = "invite";

    // 群申请
    public final static String APPLY_JOIN_GROUP = "apply_join_group";

    // 群申请拒绝
    public final static String DENY_JOIN_GROUP = "deny_join_group";

    // 语音通话
    public final static String SINGLE_VOICE_CALL = "SingleVoice";

    //视频通话
    public final static String SINGLE_VIDEO_CALL = "SingleVideo";

    //语音群聊
    public final static String GROUP_VOICE_CALL = "GroupVoice";

    //视频群聊
    public final static String GROUP_VIDEO_CALL = "GroupVideo";

    //系统消息
    public final static String SYSTEM = "SYSTEM";

}
