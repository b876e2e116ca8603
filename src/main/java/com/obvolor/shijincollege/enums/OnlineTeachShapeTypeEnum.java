/*
 * Integer codes 0 to 2 for whiteboard shapes: rectangle, round, triangle.
 */
package com.obvolor.shijincollege.enums;

public class OnlineTeachShapeTypeEnum {

    public static final int RECTANGLE = 0;
    public static final int ROUND = 1;
    public static final int TRIANGLE = 2;

}
