/*
 * Integer codes for the login method: 1 password, 2 verification code.
 */
package com.obvolor.shijincollege.enums;

public class LoginTypeEnum {

    // 密码登录方式
    public static final int LOGIN_TYPE_PASSWORD = 1;
    // 验证码登录方式
    public static final int LOGIN_TYPE_CODE = 2;

}
