/*
 * Holds two static int values, 0 and 1, naming sort modes.
 */
package com.obvolor.base.bean;

public class SortStatusEnum {

    //正常排序
    public static int TYPE_CHARACTER = 0;

    //数据排序
    public static int TYPE_DATA = 1;
}
