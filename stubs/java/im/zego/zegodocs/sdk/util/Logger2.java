// Stand-in for the Zego docs SDK (not served by any registry): the docs SDK wrapper's log, here logcat.
package im.zego.zegodocs.sdk.util;

import im.zego.zegodocs.sdk.log.Logger;

public class Logger2 {
    public static void info(String key, String method, int line, String fileId, String msg) {
        Logger.info(key, method, line, fileId, msg);
    }

    public static void error(String key, String method, int line, String fileId, String msg) {
        Logger.error(key, method, line, fileId, msg);
    }
}
