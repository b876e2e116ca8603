/*
 * Integer codes for invitation kind: 0 means nothing is shown, and 1 to 3 mark meeting, join-group
 * and create-group invitations.
 */
package com.obvolor.shijincollege.enums;

public class InvitationEnum {

    // 0 不出现
    public static final int DEFAULT = 0;

    // 1会议邀请
    public static final int MEETING = 1;

    // 2入群邀请
    public static final int JOIN_GROUP = 2;

    // 3建群邀请
    public static final int CREATE_GROUP = 3;


}
