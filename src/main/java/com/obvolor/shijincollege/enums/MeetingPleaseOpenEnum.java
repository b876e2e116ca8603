/*
 * String keys naming the device a meeting asks to be opened: camera or microphone.
 */
package com.obvolor.shijincollege.enums;

public class MeetingPleaseOpenEnum {

    public final static String CAMERA = "camera";
    public final static String MICROPHONE = "microphone";
}
