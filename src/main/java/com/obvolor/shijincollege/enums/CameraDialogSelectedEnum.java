/*
 * Integer codes 1 and 2 for the two picks offered by a camera dialog: camera or album.
 */
package com.obvolor.shijincollege.enums;

public class CameraDialogSelectedEnum {

    // 相机
    public final static int CAMERA = 1;
    // 相册
    public final static int PHONE = 2;

}
