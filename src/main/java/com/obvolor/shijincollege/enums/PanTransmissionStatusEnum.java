/*
 * Integer codes 1 to 4 for a cloud-drive transfer's state: running, waiting, paused, finished.
 */
package com.obvolor.shijincollege.enums;

public class PanTransmissionStatusEnum {
    // 1 进行中 2 等待中 3 已暂停 4已完成
    public static final int STARTING = 1;
    public static final int WAIT_START = 2;
    public static final int PAUSE = 3;
    public static final int END = 4;

}
