/*
 * Shows toasts from any thread. Each public overload ends in a runnable passed to runOnUiThread,
 * which runs it at once when GlobalUtil reports the UI thread and otherwise posts it to
 * GlobalUtil's handler. The resource-id forms resolve the text through ResUtil first, and the
 * two-argument showToast forms pass a duration of 0. Plain toasts use the application context;
 * showToastLayout inflates the given layout instead.
 */
package com.obvolor.base.utils;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts from any thread. type: 1 success, 2 notice, 3 error.
 */
public class ToastUtil {

    public static void showToast(int resId, int type) {
        showToast(ResUtil.getString(resId), type, 0);
    }

    public static void showToast(String msg, int type) {
        showToast(msg, type, 0);
    }

    public static void showToast(int resId, int type, int duration) {
        showToast(ResUtil.getString(resId), type, duration);
    }

    /**
     * A duration above 0 closes the toast after that many milliseconds.
     */
    public static void showToast(String msg, int type, int duration) {
        // The toast is built inside the runnable, so it is both created and shown wherever
        // runOnUiThread runs it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(GlobalUtil.getApplication(), msg, Toast.LENGTH_SHORT);
                toast.show();
                // Only a positive duration schedules a cancel. The toast is still made with
                // LENGTH_SHORT, so the cancel can cut it short but cannot keep it up longer.
                if (duration > 0) {
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, duration);
                }
            }
        });
    }

    public static void showToastLayout(int resId, int layoutId) {
        showToastLayout(ResUtil.getString(resId), layoutId);
    }

    /**
     * Shows the text in the given layout, whose TextView has the id @android:id/message.
     */
    public static void showToastLayout(String msg, int layoutId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = View.inflate(GlobalUtil.getApplication(), layoutId, null);
                ((TextView) view.findViewById(android.R.id.message)).setText(msg);
                Toast toast = new Toast(GlobalUtil.getApplication());
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    private static void runOnUiThread(Runnable runnable) {
        if (GlobalUtil.isUIThread()) {
            runnable.run();
        } else {
            GlobalUtil.getHandler().post(runnable);
        }
    }
}
