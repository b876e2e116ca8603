package com.obvolor.shijincollege.enums;

/**
 * Event types posted on the event bus. Most comments note that the handler runs on the UI thread,
 * so receivers may touch views directly.
 */
public enum EventBusMessageEnum {

    /**
     * Posted when the app returns to the foreground.
     */
    ON_BECAME_FOREGROUND,   // ui线程, 前台回调

    UPDATE_USER_INFO,       // ui线程, 更新个人资料, 回调通知 MainActivity 更新
    UPDATE_FRIEND_LIST,     // ui线程, 好友列表, 数据库更新完成后回调更新显示
    UPDATE_AUTHENTICATION,  // ui线程, 认证实体, 数据库更新完成后回调通知 MainActivity 的 ContactsFragment 更新
    GET_AUTHENTICATION,     // ui线程, 获取了认证列表
    UPDATE_FANS,            // ui线程, 粉丝, 回调显示
    GET_FANS,               // ui线程, 获取了粉丝列表
    GET_MESSAGE_LIST,       // ui线程, 获取了消息列表, MessageFragment/MessageChatActivity 更新
    GET_GROUP_MESSAGE_LIST, // ui线程, 获取了群聊消息列表, 回调显示
    REFRESH_GROUP_MESSAGE_CHAT,  // 群聊消息, 回调刷新

    REFRESH_MESSAGE_ITEM,   // ui线程, 刷新消息条目

    GET_MEETING_LIST,                   // ui线程, 获取了会议信息, 回调显示
    GET_MEETING_INFO,                   // ui线程, 获取会议成员信息, 回调显示

    END_MEETING,                        // ui线程, 会议结束, 回调显示
    END_INVITE_MEETING,                 // ui线程, 结束 被邀请 会议界面

    MEETING_LAYOUT_REFRESH,             // ui线程, 会议布局切换, 回调显示

    UPDATE_MAIN_NEW_MESSAGE,            // ui线程, 更新主activity的消息提示

    APP_UPDATE,                         // ui线程, app更新

    REFRESH_NOTICE_INFO,                // 公告刷新

    REFRESH_GROUP_NOTIFICATION_NO_READ, // 群聊未读消息刷新

    REFRESH_GROUP_NOTIFICATION,        // 群通知刷新

    REFRESH_GROUP_INFO, // 群信息详情

    REFRESH_SYSTEM_MESSAGE, // 刷新系统消息

    REFRESH_SYSTEM_COMMENT_MESSAGE, // 刷新评论消息


    REFRESH_GROUP_VOICE, // 刷新群通讯信息

    DISMISS_GROUP_VOICE, // 停止该群通讯信息

    RECALL_MESSAGE_DIALOG,//消息撤回弹窗

    /**
     * The two cloud disk events report that a transfer finished, so receivers can refresh their
     * file lists.
     */
    PAN_UPLOAD_COMPLETE, //云盘上传完成

    PAN_DOWNLOAD_COMPLETE,//云盘下载完成

    PRODUCT_VERSION_UPDATE,//版本更新


}
