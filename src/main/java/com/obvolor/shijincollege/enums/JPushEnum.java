/*
 * Integer codes 1 to 8 for push-service alias and tag operations: set, delete and query an alias;
 * set, delete, query all, add one and remove one for tags.
 */
package com.obvolor.shijincollege.enums;

public class JPushEnum {

    // 设置别名
    public final static int SET_ALIAS = 1;
    // 设置标签
    public final static int SET_TAG = 2;
    // 删除别名
    public final static int DELETE_ALIAS = 3;
    // 删除标签
    public final static int DELETE_TAG = 4;
    // 查询别名
    public final static int QUERY_ALIAS = 5;
    // 查询全部标签
    public final static int QUERY_TAG = 6;
    // 新增指定标签
    public final static int ADD_ONE_TAG = 7;
    // 删除指定标签
    public final static int REMOVE_ONE_TAG = 8;

}
