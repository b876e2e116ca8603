/*
 * Integer codes for audio recording state: 0 no action, 1 recorded, 2 recording.
 */
package com.obvolor.shijincollege.enums;

public class RecordStatusEnum {

    // 录音状态，0-无操作，1-已录音，2-录音中，
    public final static int NO_OPERATION = 0;
    public final static int RECODED = 1;
    public final static int RECORDING = 2;

}
