package com.obvolor.shijincollege.enums;

/**
 * Kinds of group notifications, numbered from 1.
 */
public class GroupNotificationType {

    // 有新人退群
    public final static int QUIT_GROUP = 1;
    // 有新人申请入群
    public final static int APPLY_GROUP = 2;
    // 设置我为管理员
    public final static int SET_ME_ADMIN = 3;
    // 移除我
    public final static int REMOVE_ME = 4;
    // 拒绝我的入群申请
    public final static int REFUSE_ME_APPLY = 5;


}
