/*
 * String keys for sign-in reward tasks, split into one-off new-user tasks and daily tasks.
 */
package com.obvolor.shijincollege.enums;

public class SignInTaskEnum {



    /**
     * The new-user task keys share the p_task_new_ prefix, and the join-group key adds join_ after
     * it.
     */
    public static final String TASK_NEW_REAL_NAME = "p_task_new_realname";//新人任务，进行实名认证
    public static final String TASK_NEW_WORK = "p_task_new_work";//新人任务，完善工作信息
    public static final String TASK_NEW_FOCUS = "p_task_new_focus";//新人任务，关注
    public static final String TASK_NEW_COLLECT = "p_task_new_collect";//新人任务，收藏
    public static final String TASK_NEW_GROUP = "p_task_new_join_group";//新人任务，加入群聊


    /**
     * The daily task keys share the p_task_daily_ prefix, and the moment task key uses the plural
     * moments.
     */
    public static final String TASK_DAILY_MOMENT = "p_task_daily_moments";//每日任务，发布一条互动
    public static final String TASK_DAILY_ZAN = "p_task_daily_zan";//每日任务，点赞
    public static final String TASK_DAILY_WATCH = "p_task_daily_watch";//每日任务，进入直播间
    public static final String TASK_DAILY_SHARE = "p_task_daily_share";//每日任务，分享
    public static final String TASK_DAILY_LIVE = "p_task_daily_live";//每日任务，参会



}
