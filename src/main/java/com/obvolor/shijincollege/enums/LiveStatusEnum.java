/*
 * Integer codes 0 to 2 for the three states of a live broadcast, in the order they occur.
 */
package com.obvolor.shijincollege.enums;

public class LiveStatusEnum {

    // 直播状态：0：未开始，1进行中 2已结束
    public final static int NO_START = 0;
    public final static int START = 1;
    public final static int END = 2;

}
