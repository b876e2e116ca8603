/*
 * Int stream type codes 1 to 6: none, audio, then the video levels SD, HD, HHD and KHD.
 */
package com.obvolor.shijincollege.enums;

public class ZegoStreamTypeEnum {
    public static final int NONE = 1;
    public static final int AUDIO = 2;
    public static final int SD = 3;
    public static final int HD = 4;
    public static final int HHD = 5;
    public static final int KHD = 6;
}
