/*
 * Integer codes 0 to 2 for the three upload listings: all files, uploading and uploaded.
 */
package com.obvolor.shijincollege.enums;

public class PanTransmissionUploadTitleEnum {
    // 0所有文件 1上传中 2已上传
    public static final int File = 0;
    public static final int STARTING = 1;
    public static final int END = 2;

}
