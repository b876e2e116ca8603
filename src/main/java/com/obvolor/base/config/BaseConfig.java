/*
 * Collects storage path segments and file names as constants. Directory segments start with a
 * slash, while the two APK entries are bare file names. ROOT_PATH_CACHE and ROOT_PATH hold the
 * same string.
 */
package com.obvolor.base.config;

public class BaseConfig {

    /**
     * 缓存目录
     */
    public static final String ROOT_PATH_CACHE = "/SaitsuCollege";
    /**
     * ZEGO_LOGO_PATH is built from this, giving "/SJCollegeLog/zegoLog".
     */
    public static final String LOG_PATH = "/SJCollegeLog";

    /**
     * 项目目录
     */
    public static final String ROOT_PATH = "/SaitsuCollege";

    //网盘缓存文件夹
    public static final String PAN_PREVIEW_CACHE = "/previewCache";
    public static final String PAN_DOWNLOAD_PATH = "/cloudDownload";
    public static final String PAN_TBS_CACHE = "/tbsCache";

    //文件下载目录
    public static final String DOWNLOAD_PATH = "/download";
    //文件上传目录
    public static final String UPLOAD_PATH = "/upload";
    //表情目录
    public static final String EMOJI_PATH = "/emoji";
    //zego日志
    public static final String ZEGO_LOGO_PATH = LOG_PATH+"/zegoLog";

    //更新apk
    public static final String UPDATE_APK_NAME = "sjxy.apk";
    public static final String UPDATE_APK_TEMP = "sjxy.temp";


}
