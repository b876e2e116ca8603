/*
 * Int codes 1 to 4 name the server agreement types: rented, private, SDK and personal.
 */
package com.obvolor.shijincollege.enums;

public class ServerAgreeTypeEnum {


    /**
     * 租用
     */
    public static final int SERVER = 1;

    /**
     * 私有化
     */
    public static final int PRIVATE = 2;

    //sdk
    public static final int SDK = 3;

    public static final int PERSONAL = 4;
}
