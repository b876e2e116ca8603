package com.obvolor.shijincollege.enums;

/*
二维码解析串中的action字段
 */
public class ErcodeActionEnum {

    /* 认证二维码 */
    public static final String AUTHENTICATION = "Authentication";

}
