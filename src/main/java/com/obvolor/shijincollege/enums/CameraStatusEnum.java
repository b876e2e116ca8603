/*
 * Integer codes 1 to 4 for camera state, separating the settled opened and closed states from the
 * in-between opening and closing ones.
 */
package com.obvolor.shijincollege.enums;

public class CameraStatusEnum {

    // 摄像头开启
    public final static int OPENED = 1;
    // 摄像头开启中
    public final static int OPENING = 2;
    // 摄像头关闭
    public final static int CLOSED = 3;
    // 摄像头关闭中
    public final static int CLOSING = 4;

}
