package com.obvolor.shijincollege.enums;

/**
 * 用户性别
 */
public class UserSexEnum {

    /**
     * 男
     */
    public static final int USER_SEX_MAN = 1;

    /**
     * 女
     */
    public static final int USER_SEX_WOMAN = 2;
}
