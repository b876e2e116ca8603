/*
 * Integer codes 0 to 5 for how a user enters a meeting: host, participant and watcher roles for
 * video meetings (0, 1, 4) and for teaching sessions (2, 3, 5).
 */
package com.obvolor.shijincollege.enums;

public class MeetingEnterEnum {

    /*
    * 1、视频会议主持人
    * 2、视频会议成员/参会人
    * 3、线上藤会主持人
    * 4、线上藤会成员/参会
    * */
    public static final int MEETING_ENTER_VIDEO_HOST = 0;
    public static final int MEETING_ENTER_VIDEO_PARTICIPANTS = 1;
    public static final int MEETING_ENTER_TEACH_HOST = 2;
    public static final int MEETING_ENTER_TEACH_PARTICIPANTS = 3;
    public static final int MEETING_ENTER_VIDEO_WATCH = 4;
    public static final int MEETING_ENTER_TEACH_WATCH = 5;

}
