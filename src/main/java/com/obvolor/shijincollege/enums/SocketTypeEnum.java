package com.obvolor.shijincollege.enums;

/**
 * Sub-type strings read together with a SocketActionEnum action. The same text can mean different
 * things under different actions, so a value is only distinct within its action.
 */
public class SocketTypeEnum {

    //聊天消息 ACTION_CHECK_USER 校验用户
    public static final String ACTION_CHECK_USER_REALNAME = "realname";//实名认证
    public static final String ACTION_CHECK_USER_WORK = "work";//完善名片

    //互动
    public static final String ACTION_MEETING_INVITE = "invite";//被邀请进互动

    //关注取关
    public static final String TYPE_FOCUS_FOCUS_ME = "focusMe";//关注
    public static final String TYPE_FOCUS_CANCEL_ME = "cancelMe";//取消关注




}
