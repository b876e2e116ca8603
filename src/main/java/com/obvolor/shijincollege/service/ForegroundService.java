/*
 * Keeps the app in the foreground during a call or meeting by posting a foreground notification on
 * each start command that carries an intent. The text depends on whether the current activity is
 * LiveActivity, read when the handler runs the posted runnable. Tapping the notification sends a
 * click action to NotificationService, and stopping the service removes the notification.
 */
package com.obvolor.shijincollege.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.notification.NotificationService;
import com.obvolor.shijincollege.ui.live.LiveActivity;
import com.obvolor.shijincollege.utils.NotificationUtil;

/**
 * Holds no state; each start command only refreshes the foreground notification.
 */
public class ForegroundService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // A null intent posts no notification.
        if (intent!=null){
            GlobalUtil.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(ForegroundService.this, NotificationService.class);
                    intent.setAction("com.android.obvolor.notification.ACTION_FORE_SERVICE_CLICK");
                    int requestCode = 0;
                    PendingIntent pendingIntent = PendingIntent.getService(
                            ForegroundService.this, requestCode, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    Notification.Builder builder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        builder = new Notification.Builder(ForegroundService.this,
                                "systemMessage");
                    } else {
                        builder = new Notification.Builder(ForegroundService.this);
                    }
                    String contentText;
                    // Meeting text while LiveActivity is current, call text for any other activity
                    // or none.
                    if (AppUtil.getCurrentActivity() instanceof LiveActivity){
                        contentText = "正在会议中...";
                    } else {
                        contentText = "正在通话中...";
                    }
                    builder.setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(ResUtil.getString(R.string.app_name))
                            .setContentText(contentText)
                            .setOngoing(false)
                            .setShowWhen(true)
                            .setSound(null)
                            .setOnlyAlertOnce(true)
                            .setContentIntent(pendingIntent);
                    // Id 4 differs from the 2 used by FloatingSingleVoiceService, so the two
                    // notifications do not replace each other.
                    startForeground(4, builder.build());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationUtil.checkForeGroundServiceEnable();
                    }
                }
            });
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true removes the notification along with the foreground state.
        stopForeground(true);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
