/*
 * Integer codes for the kind of meeting: 1 video meeting, 2 online teaching.
 */
package com.obvolor.shijincollege.enums;

public class MeetingTypeEnum {
    // 会议类型，1：视频会议 2：线上教学  线上藤会
    public static final int MEETING_TYPE_VIDEO = 1;
    public static final int MEETING_TYPE_TEACH = 2;

}
