/*
 * Registers the app's three notification channels (system messages, chat messages and app updates)
 * with the system NotificationManager in one batch. Notifications built elsewhere pick their
 * channel by the ID constants below, and the user-visible channel names come from string
 * resources.
 */
package com.obvolor.shijincollege.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.obvolor.shijincollege.R;

import java.util.Arrays;
import java.util.List;

public class NotificationChannels {
    /**
     * 系统通知渠道ID
     */
    public static final String SYSTEM_MESSAGE = "systemMessage";

    /**
     * 聊天消息通知渠道ID，即时聊天消息通知请归属此通知渠道
     */
    public static final String CHAT_MESSAGE = "chatMessage";

    /**
     * 应用更新通知渠道ID
     */
    public static final String UPDATE = "update";

    /**
     * 创建所有通知渠道，注意在Android8.0以下是没有通知渠道这个概念的
     *
     * @param context context
     */
    public static void createAllNotificationChannels(Context context) {
        // Returns without error if the service is unavailable. The version check that follows
        // means nothing is created below Android 8.0 (API 26), where NotificationChannel does not
        // exist.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        //重要程度及震动规则：重要程度 IMPORTANCE_HIGH ，震动VibrationPattern为 null
        NotificationChannel systemMessage = new NotificationChannel(SYSTEM_MESSAGE, context.getString(R.string.channel_system), NotificationManager.IMPORTANCE_HIGH);
        //此通知渠道的消息不响铃、不震动
        systemMessage.setSound(null, null);
        // Clearing both the sound and the vibration pattern makes this channel silent despite its
        // high importance. The chat and update channels keep the system default sound and
        // vibration.
        systemMessage.setVibrationPattern(null);

        NotificationChannel chatMessage = new NotificationChannel(CHAT_MESSAGE, context.getString(R.string.channel_chat_message), NotificationManager.IMPORTANCE_HIGH);

        NotificationChannel update = new NotificationChannel(UPDATE, context.getString(R.string.channel_update), NotificationManager.IMPORTANCE_HIGH);

        List<NotificationChannel> channels = Arrays.asList(systemMessage, chatMessage, update);
        // Creating a channel whose ID already exists does not reset settings the user has changed
        // for it, so calling this method more than once does no harm.
        notificationManager.createNotificationChannels(channels);
    }
}
