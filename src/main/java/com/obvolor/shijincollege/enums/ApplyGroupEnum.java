/*
 * Integer codes 0 to 3 for a user's group membership: not joined, joined, applying, refused.
 */
package com.obvolor.shijincollege.enums;

public class ApplyGroupEnum {

    // 未加入
    public final static int NO_JOIN = 0;
    // 已加入
    public final static int JOINED = 1;
    // 申请中
    public final static int APPLYING = 2;
    // 拒绝
    public final static int REFUSE = 3;

}
