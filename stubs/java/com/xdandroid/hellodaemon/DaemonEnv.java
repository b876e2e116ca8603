// Stand-in for HelloDaemon (com.xdandroid.hellodaemon), which no registry serves: only what this app calls.
package com.xdandroid.hellodaemon;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class DaemonEnv {

    /**
     * Keeps the work service alive: an alarm starts it again every intervalMillis (the service
     * itself decides whether to work or stop).
     */
    public static void initialize(Context context, Class<? extends AbsWorkService> serviceClass, Integer intervalMillis) {
        Context app = context.getApplicationContext();
        PendingIntent restart = PendingIntent.getService(app, 0, new Intent(app, serviceClass),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + intervalMillis, intervalMillis, restart);
    }
}
