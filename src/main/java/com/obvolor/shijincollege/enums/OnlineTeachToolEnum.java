/*
 * Integer codes 0 to 4 for the active whiteboard tool: move, paint, shape, text or eraser.
 */
package com.obvolor.shijincollege.enums;

public class OnlineTeachToolEnum {

    public final static int MOVE = 0;
    public final static int PAINT = 1;// 普通线
    public final static int SHAPE = 2;
    public final static int TEXT = 3;
    public final static int ERASER = 4;

}
