package com.obvolor.shijincollege.config;

import android.os.Environment;

import com.obvolor.base.config.BaseConfig;
import com.obvolor.base.utils.GlobalUtil;

/**
 * The static paths are computed when the class first loads, so GlobalUtil must already hold the
 * application by then.
 */
public class AppConfigs {

    /**
     * Server switch: false uses the production addresses, true the test servers.
     */
    private static final boolean NET_IP_DEBUG = false;

    /**
     * Uri of the crop output used before Android 11.
     */
    public static final String IMAGE_FILE_TMP = "file://" + Environment.getExternalStorageDirectory().getPath() + BaseConfig.ROOT_PATH + "/temp.jpg";

    /**
     * User id under which a shared screen is shown in the meeting layouts.
     */
    public static final int SHARE_UID = -1;

    /**
     * Output of the moment video compression, in the cache folder the compression creates.
     */
    public static final String VIDEO_COMPRESS_OUTPUT_PATH = GlobalUtil.getApplication().getCacheDir() + BaseConfig.ROOT_PATH_CACHE + "/compress.mp4";

    public static boolean getNetIpDebug() {
        return NET_IP_DEBUG;
    }
}
