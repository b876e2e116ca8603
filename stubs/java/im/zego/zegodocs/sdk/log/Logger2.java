// Stand-in for the Zego docs SDK (not served by any registry): the docs view's log, here logcat.
package im.zego.zegodocs.sdk.log;

import android.util.Log;

public class Logger2 {
    public static final Logger2 docsLogger = new Logger2();

    public static void log(String tag, String msg) {
        Log.w(tag, msg);
    }

    public void info(String key, String method, int line, String fileId, String msg) {
        Logger.info(key, method, line, fileId, msg);
    }

    public void error(String key, String method, int line, String fileId, String msg) {
        Logger.error(key, method, line, fileId, msg);
    }

    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
