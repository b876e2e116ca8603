package com.obvolor.shijincollege.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.net.bean.JPushNotificationBean;
import com.obvolor.shijincollege.notification.NotificationService;
import com.obvolor.shijincollege.ui.setting.update.UpdateActivity;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;

/**
 * Process-wide singleton that owns notification state: one builder per shown id, so progress
 * updates can rebuild it, and unread counts per chat.
 */
public class NotificationUtil {

    private static volatile NotificationUtil sInstance;
    public NotificationManager notificationManager;

    public SparseArray<Notification.Builder> buildArray = new SparseArray<>();
    /**
     * Unread count per notification id; shown as a "[n条]" prefix once it is above 1 and reset to 0
     * when the notification is removed.
     */
    public SparseArray<Integer> chatCount = new SparseArray<>();

    public ArrayList<JPushNotificationBean> singleNotification = new ArrayList<>();
    public ArrayList<JPushNotificationBean> groupNotification = new ArrayList<>();
    public ArrayList<JPushNotificationBean> otherNotification = new ArrayList<>();

    private NotificationUtil() {
    }

    public static NotificationUtil getInstance() {
        if (sInstance == null) {
            synchronized (NotificationUtil.class) {
                if (sInstance == null) {
                    sInstance = new NotificationUtil();
                }
            }
        }
        return sInstance;
    }

    public void checkNotificationDialog(Activity activity){
        if(!areNotificationsEnabled()){
            CustomDialog customDialog = new CustomDialog(activity);
            customDialog.setTitle(R.string.custom_dialog_notification_close);
            customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
            customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent localIntent = new Intent();
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // SDK_INT is always at least 9 on any version this code runs on, so only the
                    // first branch runs in practice.
                    if (Build.VERSION.SDK_INT >= 9) {
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        //noinspection SpellCheckingInspection
                        localIntent.setAction(Intent.ACTION_VIEW);
                        localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        localIntent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
                    }
                    activity.startActivity(localIntent);
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        }
    }

    /**
     * 检查系统设置的通知权限
     * @return 是否已为用户设置通知权限
     */
    public boolean areNotificationsEnabled() {
        boolean isOpened = true;
        // From API 24 the manager answers directly; on 19–23 the app-ops check is made through
        // reflection, and any failure there falls back to reporting notifications as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getNotificationManager().areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager mAppOps = (AppOpsManager) GlobalUtil.getApplication().getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = GlobalUtil.getApplication().getApplicationInfo();
            String pkg = GlobalUtil.getApplication().getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotification = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                int value = (Integer) opPostNotification.get(Integer.class);
                isOpened = ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException
                    | InvocationTargetException | IllegalAccessException | RuntimeException e) {
            }
            return isOpened;
        } else {
            return true;
        }
    }

    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) GlobalUtil.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        }

        return notificationManager;
    }

    /**
     * 展示通知：单人消息
     *
     * @param context
     * @param bean
     */
    public void sendSingleMessageNotification(Context context, DataBaseMessageBean bean) {
        // Offsets keep single-chat ids (from 200000000) apart from group ids (from 210000000); a
        // chatUserId of 10000000 or more would overlap the group range.
        int id = bean.chatUserId + 200000000;
        int count = 0;
        Integer integer = chatCount.get(id);
        if (integer != null) {
            count = integer;
        }
        count++;
        chatCount.put(id, count);

        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction("com.android.obvolor.notification.ACTION_SINGLE_MESSAGE_CLICK");
        intent.putExtra("friendBean", MessageUtil.getMessageUser(bean));
        // Request code 0 with FLAG_CANCEL_CURRENT means every chat notification shares one
        // PendingIntent slot, so an older notification's click carries the newest extras.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        Intent intent2 = new Intent(context, NotificationService.class);
        intent2.setAction("com.android.obvolor.notification.ACTION_DELETE");
        intent2.putExtra("id", id);
        // These delete intents differ only in their extras, so they match the same PendingIntent
        // and, with flags 0, keep the first extras. Every dismissal may report the same id.
        PendingIntent pendingIntent2 = PendingIntent.getService(context, 0, intent2, 0);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ the "chatMessage" channel must already exist, or the notification is not
            // shown.
            builder = new Notification.Builder(context, "chatMessage");
        } else {
            builder = new Notification.Builder(context);
        }
        Bitmap bitmap = null;
        try {
            // Blocks until the avatar loads, so this must not run on the main thread. On failure,
            // bitmap stays null and no large icon is shown.
            bitmap = Glide.with(context).asBitmap().load(bean.chatUserHeadImg).submit(100, 100).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String str = bean.messageContent;
        if (count > 1) {
            str = "[" + count + "条] " + str;
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(bitmap)
                .setContentTitle(bean.chatUserName)
                .setContentText(str)
                .setOngoing(false)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(pendingIntent2);
        // Replaces any builder already stored for this id; notify with the same id updates the
        // existing notification in place.
        buildArray.append(id, builder);
        getNotificationManager().notify(id, builder.build());
    }

    /**
     * 展示通知：多人聊天
     *
     * @param context
     * @param bean
     */
    public void sendGroupMessageNotification(Context context, DataBaseMessageBean bean, int groupId) {
        int id = bean.chatUserId + 210000000;
        int count = 0;
        Integer integer = chatCount.get(id);
        if (integer != null) {
            count = integer;
        }
        count++;
        chatCount.put(id, count);

        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction("com.android.obvolor.notification.ACTION_GROUP_MESSAGE_CLICK");
        intent.putExtra("groupBean", MessageUtil.getMessageGroup(bean, groupId));
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        Intent intent2 = new Intent(context, NotificationService.class);
        intent2.setAction("com.android.obvolor.notification.ACTION_DELETE");
        intent2.putExtra("id", id);
        PendingIntent pendingIntent2 = PendingIntent.getService(context, 0, intent2, 0);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, "chatMessage");
        } else {
            builder = new Notification.Builder(context);
        }
        String str = bean.messageContent;
        // The prefix order gives, for the 3rd notice: "[3条] name:[群公告]text".
        if (bean.messageType.equals("NoticeMsg")) {
            str = "[群公告]" + str;
        }
        if (!TextUtils.isEmpty(bean.sendUserName)) {
            str = bean.sendUserName + ":" + str;
        }
        if (count > 1) {
            str = "[" + count + "条] " + str;
        }

        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(context).asBitmap().load(bean.chatUserHeadImg).submit(100, 100).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(bitmap)
                .setContentTitle(bean.chatUserName)
                .setContentText(str)
                .setOngoing(false)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(pendingIntent2);

        buildArray.append(id, builder);
        getNotificationManager().notify(id, builder.build());
    }

    /**
     * 展示app更新通知
     *
     * @param context
     */
    public void sendAppUpdateNotification(Context context, int notifyId) {
        int id = notifyId;
        Intent intent = new Intent(context, UpdateActivity.class);
        // Request code 1 keeps the update click intent apart from the service intents that use
        // code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Intent intent2 = new Intent(context, NotificationService.class);
        intent2.setAction("com.android.obvolor.notification.ACTION_DELETE");
        intent2.putExtra("id", id);
        PendingIntent pendingIntent2 = PendingIntent.getService(context, 0, intent2, 0);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, "update");
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("版本更新")
                .setContentText("正在连接...")
                .setOngoing(false)
                .setShowWhen(true)
                .setSound(null)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(pendingIntent2)
                .setProgress(100, 0, false);
        buildArray.append(id, builder);
        getNotificationManager().notify(id, builder.build());
    }

    /**
     * 刷新app更新通知
     */
    public void refreshAppUpdateNotification(int id, int curProgress) {
        // Does nothing unless sendAppUpdateNotification stored a builder for this id and it has
        // not been removed since.
        Notification.Builder builder = buildArray.get(id);
        if (builder == null) {
            return;
        }
        // curProgress is a percentage with 100 as the maximum.
        builder.setProgress(100, curProgress, false);
        builder.setContentText("下载进度:" + curProgress + "%");
        getNotificationManager().notify(id, builder.build());
    }

    /**
     * 当通知被移除
     * 清除展示消息数量
     *
     * @param id
     */
    public void removeNotificationBuild(int id) {
        Notification.Builder builder = buildArray.get(id);
        if (builder != null) {
            buildArray.remove(id);
        }
        // The count is set to 0 rather than removed, so the next message for this id starts again
        // at 1.
        chatCount.put(id, 0);
    }

    /**
     * 取消特定id 通知展示
     */
    public void clearNotification(int id) {
        getNotificationManager().cancel(id);
        removeNotificationBuild(id);
    }

    /**
     * 取消所以通知展示
     */
    public void clearAllNotification() {
        // Clears all notifications and all stored state, but the three JPush lists are left as
        // they are.
        getNotificationManager().cancelAll();
        buildArray.clear();
        chatCount.clear();
    }

    /**
     * 清除单人id展示通知
     */
    public void clearNotificationBySingleId(int id) {
        // The iterator's remove is used so entries can be deleted while looping without a
        // ConcurrentModificationException; every entry with a matching id is cancelled.
        Iterator<JPushNotificationBean> iterator = singleNotification.iterator();
        while (iterator.hasNext()) {
            JPushNotificationBean messageBean = iterator.next();
            if (messageBean.getId() == id) {
                getNotificationManager().cancel(messageBean.getNotificationId());
                iterator.remove();
            }
        }
    }

    /**
     * 清除群聊id展示通知
     */
    public void clearNotificationByGroupId(int groupId) {
        Iterator<JPushNotificationBean> iterator = groupNotification.iterator();
        while (iterator.hasNext()) {
            JPushNotificationBean messageBean = iterator.next();
            if (messageBean.getId() == groupId) {
                getNotificationManager().cancel(messageBean.getNotificationId());
                iterator.remove();
            }
        }
    }

    /**
     * 清除其他类别消息通知
     */
    public void clearNotificationByOther(int messageId) {
        Iterator<JPushNotificationBean> iterator = otherNotification.iterator();
        while (iterator.hasNext()) {
            JPushNotificationBean messageBean = iterator.next();
            if (messageBean.getId() == messageId) {
                getNotificationManager().cancel(messageBean.getNotificationId());
                iterator.remove();
            }
        }
    }

    /**
     * Returns the live list itself, so changes the caller makes also change this object's state.
     */
    public ArrayList<JPushNotificationBean> getSingleNotification() {
        return singleNotification;
    }

    public ArrayList<JPushNotificationBean> getGroupNotification() {
        return groupNotification;
    }

    public ArrayList<JPushNotificationBean> getOtherNotification() {
        return otherNotification;
    }

    /**
     * 检查应用通知栏开关
     *
     * @param context
     * @return boolean
     */
    public static boolean checkNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 检查级渠道开关
     *
     * @param context
     * @param channelId
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean checkNotificationsChannelEnabled(Context context, String channelId) {
        NotificationManager systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (systemService == null) {
            return false;
        }
        // On API 26+ this returns null for a channel that was never created, and getImportance
        // would then throw.
        NotificationChannel notificationChannel = systemService.getNotificationChannel(channelId);
        return notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }


    /**
     * 前台服务允许条件
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean checkForeGroundServiceEnable() {
        if (!checkNotificationsEnabled(GlobalUtil.getApplication())
                || !checkNotificationsChannelEnabled(GlobalUtil.getApplication(), "systemMessage")) {
            ToastUtil.showToast("系统消息通知权限未开启，应用切后台后，音视频可能会停止", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

}
