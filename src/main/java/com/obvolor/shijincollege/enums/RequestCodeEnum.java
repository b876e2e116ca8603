/*
 * Holds the int request codes that tell one screen's returned result from another, as public
 * static final constants rather than Java enum values. Every value is distinct, and the codes are
 * grouped by thousand: the 1000s are for picking or capturing photos, video and group members. The
 * 2000s cover meeting, group, friend, news and comment screens, and the 3000s cover cloud storage
 * folder and file actions.
 */
package com.obvolor.shijincollege.enums;

/**
 * Every field is a compile-time int constant, so Java inlines its value into each class that reads
 * it, and a changed number takes effect there only after that class is recompiled. A new code must
 * not reuse a taken value. For example, REQUEST_CODE_MEETING_DETAIL (2002) and
 * REQUEST_CODE_MOMENT_DETAIL (2020) carry the same Chinese label and stay apart only by number.
 */
public class RequestCodeEnum {

    //获取本地头像
    public static final int REQUEST_CODE_PICK_PHOTO = 1000;

    //裁剪照片
    public static final int REQUEST_CODE_CROP_PHOTO = 1001;

    //拍照
    public static final int REQUEST_CODE_CAMERA_PHOTO = 1002;

    //选取视频
    public static final int REQUEST_CODE_PICK_VIDEO = 1003;

    //录制视频
    public static final int REQUEST_CODE_CAMERA_VIDEO = 1004;

    //选取群成员
    public static final int REQUEST_CODE_PICK_MEMBER = 1010;

    //提醒视频
    public static final int REQUEST_CODE_MEETING_REMIND = 2000;

    //创建互动
    public static final int REQUEST_CODE_MEETING_APPOINTMENT = 2001;

    //互动详情
    public static final int REQUEST_CODE_MEETING_DETAIL = 2002;

    //互动房间
    public static final int REQUEST_CODE_MEETING_JOIN = 2003;

    //单选好友修改名片
    public static final int REQUEST_CODE_SINGLE_SELECT_FRIEND_CARD = 2004;

    //单选好友修改群主
    public static final int REQUEST_CODE_SINGLE_SELECT_FRIEND_ADMIN = 2005;

    //群删人
    public static final int REQUEST_CODE_GROUP_DELETE_MEMBER = 2006;

    //编辑框
    public static final int REQUEST_CODE_EDIT_VIEW = 2007;

    //群信息
    public static final int REQUEST_CODE_GROUP_INFO = 2008;

    //群设置
    public static final int REQUEST_CODE_GROUP_SETTING = 2009;

    //好友信息
    public static final int REQUEST_CODE_FRIEND_INFO = 2010;

    //申请加群
    public static final int REQUEST_CODE_APPLY_GROUP = 2011;

    //创建群公告
    public static final int REQUEST_CODE_CREATE_GROUP_NOTICE = 2012;

    //编辑群公告
    public static final int REQUEST_CODE_EDIT_GROUP_NOTICE = 2013;

    //单选好友分享互动
    public static final int REQUEST_CODE_SINGLE_SELECT_SHARE_MEETING = 2014;

    //选择联系人
    public static final int REQUEST_CODE_PICK_SELECT_FRIEND = 2015;

    //选择群聊
    public static final int REQUEST_CODE_PICK_SELECT_GROUP = 2016;

    //新闻详情
    public static final int REQUEST_CODE_NEWS_DETAIL = 2017;

    //二级评论
    public static final int REQUEST_CODE_SECOND_COMMENT = 2018;

    //图片列表
    public static final int REQUEST_CODE_PIC_LIST = 2019;

    //互动详情
    public static final int REQUEST_CODE_MOMENT_DETAIL = 2020;

    //演讲详情
    public static final int REQUEST_CODE_SPEAKER_DETAIL = 2021;

    //群成员选择
    public static final int REQUEST_CODE_GROUP_MULTIPLE_SELECT = 2022;

    //修改群昵称
    public static final int REQUEST_CODE_GROUP_REMARK = 2023;

    //修改群用户昵称
    public static final int REQUEST_CODE_GROUP_USER_REMARK = 2024;

    //选择目录
    public static final int REQUEST_CODE_PAN_SELECT_FOLDER = 3000;

    //新建目录
    public static final int REQUEST_CODE_PAN_NEW_FOLDER = 3001;

    //云盘分享
    public static final int REQUEST_CODE_PAN_SHARE = 3002;

    //移动文件
    public static final int REQUEST_CODE_PAN_MOVE = 3003;

    //文件重命名
    public static final int REQUEST_CODE_RENAME = 3004;

    //云盘保存
    public static final int REQUEST_CODE_SAVE = 3005;

}
