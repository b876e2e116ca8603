/*
 * Integer codes for authentication state: 0 unauthenticated, 1 verified, 2 under review.
 */
package com.obvolor.shijincollege.enums;

public class AuthenticationEnum {

    // 未认证
    public static final int UNAUTHORIZED = 0;
    // 已认证
    public static final int AUDITED = 1;
    // 审核中
    public static final int AUDITING = 2;

}
