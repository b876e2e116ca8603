// Stand-in for the Zego whiteboard SDK (not served by any registry): its log writer, here logcat.
package com.zego.edu.logger;

import android.util.Log;

public class ZegoEduLogger {
    public static void writeLog(int level, String msg) {
        Log.println(level <= 1 ? Log.ERROR : level == 2 ? Log.WARN : level == 3 ? Log.INFO : Log.DEBUG, "ZegoEduLogger", msg);
    }
}
