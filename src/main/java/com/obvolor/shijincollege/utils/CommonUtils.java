package com.obvolor.shijincollege.utils;

import java.util.UUID;

public class CommonUtils {
    /**
     * Server clock minus local clock in ms, set from the online config; 0 until then.
     */
    private static long timeDiff = 0;

    public static void setTimeDiff(long timeDiff) {
        CommonUtils.timeDiff = timeDiff;
    }

    // 服务器时间(毫秒)
    public static long getServiceTime() {
        return System.currentTimeMillis() + timeDiff;
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
