/*
 * Integer codes 0 to 4 for the kind of client device, with one check built on them.
 */
package com.obvolor.shijincollege.enums;

public class DeviceTypeEnum {
    // 0: 苹果手机  1: 安卓手机  2: Windows电脑版本  3: 双屏一体机线上藤会
    // 4: Linux电脑版藤会

    public final static int IOS = 0;
    public final static int ANDROID = 1;
    public final static int PC = 2;
    public final static int HIMEET = 3;
    public final static int RK3588 = 4;

    /**
     * True only for PC (2), HIMEET (3) and RK3588 (4); IOS (0), ANDROID (1) and any other value
     * give false.
     */
    public static boolean canShareScreen(int deviceType){
        return deviceType == DeviceTypeEnum.PC|| deviceType == DeviceTypeEnum.HIMEET || deviceType == DeviceTypeEnum.RK3588;
    }

}
