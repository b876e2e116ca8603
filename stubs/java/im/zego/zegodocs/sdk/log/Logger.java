// Stand-in for the Zego docs SDK (not served by any registry): the docs manager's log, here logcat.
package im.zego.zegodocs.sdk.log;

import android.util.Log;

public class Logger {
    public static boolean isVerbose = false;

    public static void info(String key, String method, int line, String fileId, String msg) {
        Log.i(key, "[" + method + "][" + line + "][" + fileId + "]" + msg);
    }

    public static void warn(String key, String method, int line, String fileId, String msg) {
        Log.w(key, "[" + method + "][" + line + "][" + fileId + "]" + msg);
    }

    public static void error(String key, String method, int line, String fileId, String msg) {
        Log.e(key, "[" + method + "][" + line + "][" + fileId + "]" + msg);
    }

    public static void logMessage(String tag, String msg) {
        Log.w(tag, msg);
    }
}
