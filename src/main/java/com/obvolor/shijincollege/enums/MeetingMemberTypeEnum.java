/*
 * Integer codes 1 to 3 for a meeting member's role: in-meeting member, host or watcher.
 */
package com.obvolor.shijincollege.enums;

/*
* 类型1:在会成员 2:主持人 3:旁听人
* */
public class MeetingMemberTypeEnum {

    public static final int MEETING = 1;
    public static final int HOST = 2;
    public static final int WATCHER = 3;

}
