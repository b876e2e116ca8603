/*
 * Runs a reflectively looked-up callback on the Android main thread. onCallback posts the call to
 * a Handler bound to the main Looper. invokeSafely then invokes the method and catches any
 * exception, logging its message and each stack-trace line so that it does not propagate into the
 * main loop.
 */
package im.zego.zegodocs.sdk;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegodocs.sdk.util.Logger2;
import im.zego.zegodocs.sdk.util.StackTraces;

import java.io.IOException;
import java.lang.reflect.Method;

public final class ZegoCallbackWrapper {
    private static final String TAG = "ZegoCallbackWrapper";
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static void invokeSafely(Method method, Object obj, Object[] parameter) {
        try {
            method.invoke(obj, parameter);
        } catch (Exception ex) {
            Logger2.error("KEY_ERROR", "onCallback()", 27, "", "[TAG_DOCSSDK] Message: " + ex.getMessage());
            Logger2.error("KEY_ERROR", "onCallback()", 28, "", "[TAG_DOCSSDK] StackTrace:");
            try {
                String[] traces = StackTraces.toLines(ex);
                for (String trace : traces) {
                    Logger2.error("KEY_ERROR", "onCallback()", 31, "", "[TAG_DOCSSDK] " + trace);
                }
            } catch (IOException e) {
                // ignore
            }
        }
    }

    public static void onCallback(final Method m, final Object o, final Object... parameter) {
        // Returns at once. The method runs later on the main thread, after anything already posted
        // to this handler, so the caller cannot rely on it having run when onCallback returns.
        mainHandler.post(() -> invokeSafely(m, o, parameter));
    }

}
