/*
 * Integer codes 0 to 2 for a meeting's state, in order: not started, started, ended.
 */
package com.obvolor.shijincollege.enums;

public class MeetingStartTypeEnum {

    // 会议状态，0 未开始，1 已开始，2 已结束
    public final static int NOT_STARTED = 0;
    public final static int STARTED = 1;
    public final static int END = 2;

}
