/*
 * Provides one process-wide background HandlerThread, created lazily under a lock. obtainLooper
 * starts it on first call and hands out its looper.
 */
package im.zego.zegowhiteboard.core

import android.os.HandlerThread
import android.os.Looper

class BgHandlerThread : HandlerThread("BgHandlerThread") {
    companion object {

        val instance: BgHandlerThread by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BgHandlerThread() }

        // Starts the shared thread on first use.
        fun obtainLooper(): Looper {
            if (!instance.isAlive) {
                instance.start()
            }
            return instance.looper
        }
    }
}
