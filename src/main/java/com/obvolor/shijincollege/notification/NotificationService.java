/*
 * Handles notification intents in a started service. On delete, it drops the cached notification
 * builder for the given ID. On a chat-message click, it opens the single or group chat screen with
 * the bean carried in the intent. On a foreground-service click, it brings the app's own task back
 * to the front. An intent with no action is ignored, the service refuses binding, and it asks to
 * be restarted after being killed.
 */
package com.obvolor.shijincollege.notification;

import static com.obvolor.shijincollege.notification.NotificationActionEnum.ACTION_DELETE;
import static com.obvolor.shijincollege.notification.NotificationActionEnum.ACTION_FORE_SERVICE_CLICK;
import static com.obvolor.shijincollege.notification.NotificationActionEnum.ACTION_GROUP_MESSAGE_CLICK;
import static com.obvolor.shijincollege.notification.NotificationActionEnum.ACTION_SINGLE_MESSAGE_CLICK;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.obvolor.base.utils.AppUtil;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.utils.NotificationUtil;

import java.util.List;

public class NotificationService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // When the system restarts a START_STICKY service, it may pass a null intent, so the
        // intent is checked before reading its action.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_DELETE: {
                    // -1 is the default when the "id" extra is absent; without an ID there is no
                    // builder to remove.
                    int id = intent.getIntExtra("id", -1);
                    if (id != -1) {
                        //Notification Build 也需要移除
                        NotificationUtil.getInstance().removeNotificationBuild(id);
                    }
                    break;
                }
                case ACTION_SINGLE_MESSAGE_CLICK: {
                    FriendBean friendBean = intent.getParcelableExtra("friendBean");
                    if (friendBean != null) {
                        // If no current activity is known, the chat screen is started from the
                        // service context, which needs FLAG_ACTIVITY_NEW_TASK. Otherwise it is
                        // started from the current activity with CLEAR_TOP, so an existing chat
                        // screen in that task is reused and the activities above it are closed.
                        Activity currentActivity = AppUtil.getCurrentActivity();
                        if (currentActivity == null) {
                            Intent intent1 = new Intent(this, SingleChatActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.putExtra("friendBean", friendBean);
                            startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(currentActivity, SingleChatActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.putExtra("friendBean", friendBean);
                            currentActivity.startActivity(intent1);
                        }
                    }
                    break;
                }
                case ACTION_GROUP_MESSAGE_CLICK: {
                    GroupBean groupBean = intent.getParcelableExtra("groupBean");
                    if (groupBean != null) {
                        // Uses the same routing as the single-chat case, driven by the "groupBean"
                        // extra instead.
                        Activity currentActivity = AppUtil.getCurrentActivity();
                        if (currentActivity == null) {
                            Intent intent1 = new Intent(this, GroupChatActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.putExtra("groupBean", groupBean);
                            startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(currentActivity, GroupChatActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.putExtra("groupBean", groupBean);
                            currentActivity.startActivity(intent1);
                        }
                    }
                    break;
                }
                case ACTION_FORE_SERVICE_CLICK: {
                    // Only this component's package name is used below, to recognise the app's own
                    // task.
                    ComponentName mOrigWallpaper = new ComponentName(getApplicationContext(), this.getClass());
                    ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
                    //兼容5.0以上版本
                    if (Build.VERSION.SDK_INT >= 21) {
                        List<ActivityManager.AppTask> appTasks = am.getAppTasks();
                        for (ActivityManager.AppTask task : appTasks) {
                            if (task.getTaskInfo().baseIntent.getComponent().
                                    getPackageName().equals(mOrigWallpaper.getPackageName())) {
                                task.moveToFront();
                                break;
                            }
                        }
                    } else {
                        // Below API 21, only the two most recent running tasks are checked. A task
                        // whose base activity class name contains this service's class name is
                        // skipped. The first other task in this package is moved to the front, and
                        // the 1 passed is the value of MOVE_TASK_WITH_HOME.
                        List<ActivityManager.RunningTaskInfo> appTasks = am.getRunningTasks(2);
                        for (ActivityManager.RunningTaskInfo task : appTasks) {
                            if (task.baseActivity.getClassName().contains(this.getClass().getName()))
                                continue;
                            if (task.baseActivity.getPackageName().equals(mOrigWallpaper.getPackageName())) {
                                am.moveTaskToFront(task.id, 1);
                                break;
                            }
                        }
                    }
                    break;
                }
            }

        }

        // START_STICKY asks the system to recreate the service after it is killed; that is why a
        // null intent is possible above.
        return START_STICKY;
    }
}
