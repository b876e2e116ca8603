/*
 * Integer codes for the live meeting layout: 1 speaker view, 2 classic view.
 */
package com.obvolor.shijincollege.enums;

public class MeetingLiveLayoutTypeEnum {

    // 发言人布局
    public static int SPEAKER = 1;
    // 经典布局
    public static int CLASSICS = 2;

}
