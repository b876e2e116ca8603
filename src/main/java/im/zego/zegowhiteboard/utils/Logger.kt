/*
 * Sends log messages to Android logcat and to ZegoEduLogger. The structured e, w, i and d methods
 * build one message from key, method name, line, whiteboard and graphic IDs. They print it to
 * logcat only when isFinalReleaseVersion is false, or when forcePrint is set for e. They always
 * pass it to ZegoEduLogger with a level number matching the kZegoDocsLogLevel constants. Since
 * isFinalReleaseVersion is fixed at true, logcat output here comes only from consoleError or a
 * forced e.
 */
package im.zego.zegowhiteboard.utils

import com.zego.edu.logger.ZegoEduLogger

class Logger {
    companion object {
        /**
         * Logcat-only debug print; unlike the structured d it never writes to ZegoEduLogger.
         */
        @JvmStatic fun d(tag: String, string: String) {
            if (!isFinalReleaseVersion) {
                android.util.Log.d(tag, string)
            }
        }

        val KEY_MODULE = "KEY_MODULE"

        val KEY_GRAPHIC = "KEY_GRAPHIC"
        val KEY_VIEW = "KEY_WHITEBOARD_VIEW"
        val KEY_MANAGER = "KEY_MANAGER"
        val KEY_ERROR = "KEY_ERROR"
        val KEY_CONFIG = "KEY_CONFIG"
        val KEY_MODEL = "KEY_MODEL"


        @JvmStatic fun e(key: String, methodName: String, line: Int, whiteboardID: String?, graphicID: String?, msg: String, forcePrint: Boolean = false) {
            val logMsg = "[$key][$methodName][$line]:[$whiteboardID][$graphicID],$msg"
            if (!isFinalReleaseVersion ||  forcePrint) {
                android.util.Log.e(key, logMsg)
            }
            ZegoEduLogger.writeLog(1, logMsg)
        }



        @JvmStatic fun w(key: String, methodName: String, line: Int, whiteboardID: String?, graphicID: String?,msg: String) {
            val logMsg = "[$key][$methodName][$line]:[$whiteboardID][$graphicID],$msg"
            if (!isFinalReleaseVersion) {
                android.util.Log.w(key, logMsg)
            }
            ZegoEduLogger.writeLog(2, logMsg)
        }

        @JvmStatic fun i(key: String, methodName: String, line: Int, whiteboardID: String?, graphicID: String?,msg: String) {
            val logMsg = "[$key][$methodName][$line]:[$whiteboardID][$graphicID],$msg"
            if (!isFinalReleaseVersion) {
                android.util.Log.i(key, logMsg)
            }

            ZegoEduLogger.writeLog(3, logMsg)
        }

        @JvmStatic fun d(key: String, methodName: String, line: Int, whiteboardID: String?, graphicID: String?, msg: String) {
            val logMsg = "[$key][$methodName][$line]:[$whiteboardID][$graphicID],$msg"
            if (!isFinalReleaseVersion) {
                android.util.Log.d(key, logMsg)
            }

            ZegoEduLogger.writeLog(4, logMsg)
        }

        fun getCurrentStackTrace(): String {
            val stringBuilder = StringBuilder()
            try {
                val currentStack = Thread.currentThread().stackTrace
                if (currentStack != null) {
                    for (element in currentStack) {
                        stringBuilder.append(element.toString()).append("\n")
                    }
                }
            } catch (e: Exception) {

            }

            return stringBuilder.toString()
        }

        val isFinalReleaseVersion = true


        /**
         * Prints to logcat regardless of isFinalReleaseVersion. ZegoEduLogger gets level 1 with
         * the KEY_ERROR value as prefix, so the key argument only serves as the logcat tag.
         */
        @JvmStatic fun consoleError(key: String, msg: String) {
            android.util.Log.e(key, msg)
            ZegoEduLogger.writeLog(1,"[$KEY_ERROR],$msg")
        }

        /**
         * Values 1 to 4 are the numbers the structured methods pass to writeLog; no method here
         * uses 0.
         */
        const val kZegoDocsLogLevelGrievous = 0
        const val kZegoDocsLogLevelError = 1
        const val kZegoDocsLogLevelWarning = 2
        const val kZegoDocsLogLevelGeneric = 3
        const val kZegoDocsLogLevelDebug = 4
    }
}
