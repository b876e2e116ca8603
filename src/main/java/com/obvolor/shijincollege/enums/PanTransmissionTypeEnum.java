/*
 * Integer codes for the direction of a cloud-drive transfer: 1 upload, 2 download.
 */
package com.obvolor.shijincollege.enums;

public class PanTransmissionTypeEnum {
    // 1 上传 2 下载
    public static final int UPLOAD = 1;
    public static final int DOWNLOAD = 2;

}
