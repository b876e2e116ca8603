/*
 * Gathers integer status codes as public constants so callers share one value for each meaning.
 */
package com.obvolor.base.bean;

public class HttpCodeConstants {

    //1000正常
    public static final int CODE_SUCCESS = 1000;

    //1002登录过期
    public static final int CODE_TOKEN_FAIL = 1002;

    //1004结束会议
    public static final int CODE_MEETING_END = 1004;

    //1008密码验证
    public static final int CODE_NEED_PASSWORD = 1008;

}
