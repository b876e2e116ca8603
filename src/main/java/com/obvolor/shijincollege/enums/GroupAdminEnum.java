/*
 * Integer codes for a user's role in a group: -1 for no group, then 1 to 3 from member to admin to
 * owner.
 */
package com.obvolor.shijincollege.enums;

public class GroupAdminEnum {

    // 无群
    public final static int TYPE_NO = -1;

    // 普通成员
    public final static int TYPE_NORMAL = 1;

    // 管理员
    public final static int TYPE_ADMIN = 2;

    // 群主
    public final static int TYPE_HOST = 3;

}
