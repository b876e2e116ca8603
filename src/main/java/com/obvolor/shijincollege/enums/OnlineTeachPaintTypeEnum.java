/*
 * Integer codes for stroke style: 0 straight line, 1 curve.
 */
package com.obvolor.shijincollege.enums;

public class OnlineTeachPaintTypeEnum {

    // 普通线 直线
    public final static int LINE = 0;
    // 曲线
    public final static int CURVE = 1;

}
