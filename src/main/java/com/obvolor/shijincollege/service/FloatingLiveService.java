/*
 * Shows a small draggable overlay window during a live meeting, with the meeting title and an
 * elapsed-time counter that ticks once a second on the shared main handler. onCreate only prepares
 * the window layout parameters; each onStartCommand installs the room event handler, attaches the
 * view if overlay permission is granted, starts the timer and posts a foreground notification. The
 * event handler adds newly seen users and streams to the meeting's invite member list, applies
 * mute-all changes from room extra info to the local microphone, and leaves the meeting on
 * disconnect or a "meetingFinish" broadcast. A tap on the window or a finish broadcast calls
 * close, which removes the view and stops the service; onDestroy then stops the timer and leaves
 * the foreground.
 */
package com.obvolor.shijincollege.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.model.ZegoBroadcastBean;
import com.obvolor.shijincollege.model.ZegoRoomInfoBean;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.model.ZegoUserInfoBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.notification.NotificationService;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

public class FloatingLiveService extends Service {

    /**
     * Set when the service is created and reset in onDestroy.
     */
    public static boolean isStarted = false; //这个服务是否已经开启

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View displayView; //显示的view
    private TextView tv_server_time;
    private TextView tv_title;
    /**
     * Elapsed seconds shown in tv_server_time; startTimer sets it from server time, and each tick
     * adds one.
     */
    private long time; // 计时器时间
    /**
     * When true, timeRunnable stops rescheduling itself after its current tick; stopTimer sets it
     * and startTimer clears it.
     */
    private boolean bTimeStop; //暂停 计时器

    //实现Service必须要重写的方法
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    //Service创建时回调的方法
    @Override
    public void onCreate() {
        super.onCreate();
        isStarted = true;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        //根据不同系统，设置浮窗的显示优先级
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ app overlay windows must use TYPE_APPLICATION_OVERLAY; below that the
            // older TYPE_PHONE is used.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY; //Android 8.0+系统的浮窗
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE; //传统的浮窗类型
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;  //初始位置
        // FLAG_NOT_TOUCH_MODAL passes touches outside the window to the windows behind it, and
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        //浮窗的宽和高
        layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_100);
        layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_120);
        // With LEFT|TOP gravity, x and y are offsets from the top-left corner, so on a
        // 1080-px-wide screen the window starts at x = 780, y = 300.
        layoutParams.x = GlobalUtil.getRealWindowSize().x - 300;
        layoutParams.y = 300;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, so a repeated start replaces the existing overlay with a
        // freshly inflated one.
        showFloatingWindow();
        // The system may pass a null intent when it restarts the service, and in that case no
        // notification is posted.
        if (intent != null) {
            GlobalUtil.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Intent intent2 = new Intent(FloatingLiveService.this, NotificationService.class);
                    intent2.setAction("com.android.obvolor.notification.ACTION_FORE_SERVICE_CLICK");
                    // Tapping the notification starts NotificationService with the click action;
                    // request code 0 with FLAG_UPDATE_CURRENT updates any earlier pending intent
                    // with the same code.
                    PendingIntent contentIntent = PendingIntent.getService(FloatingLiveService.this, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
                    Notification.Builder builder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On API 26+ the builder needs a notification channel id.
                        builder = new Notification.Builder(FloatingLiveService.this, "systemMessage");
                    } else {
                        builder = new Notification.Builder(FloatingLiveService.this);
                    }
                    builder.setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(ResUtil.getString(R.string.app_name))
                            .setContentText("正在开启悬浮服务...")
                            .setOngoing(false)
                            .setShowWhen(true)
                            .setSound(null)
                            .setOnlyAlertOnce(true) //让声音、振动只响一次
                            .setContentIntent(contentIntent);
                    // Notification id 2 keeps the service in the foreground until
                    // stopForeground(true) in onDestroy removes it.
                    startForeground(2, builder.build());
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
        isStarted = false;
        // The view may never have been added because permission was missing, or close may already
        // have removed it; a failed removal is swallowed so teardown continues.
        try {
            if (displayView != null && windowManager != null) {
                windowManager.removeView(displayView);
            }
        } catch (Exception e) {
        }
        // Stops the tick chain so timeRunnable stops updating the detached view.
        stopTimer();
        stopForeground(true);
    }

    private void showFloatingWindow() {
        // Installed before the permission check, so room events are handled even when no overlay
        // is shown.
        ZegoUtil.getInstance().setZegoEventHandler(iZegoEventHandler);

        // Detaches the view from an earlier start so two overlays are never stacked.
        if (windowManager != null && displayView != null) {
            windowManager.removeView(displayView);
        }

        //检查悬浮窗权限
        if (PermissionUtil.checkFloatPermission(getApplicationContext())) {
            //设置悬浮窗的布局
            displayView = LayoutInflater.from(this).inflate(R.layout.server_float_live, null);
            // A tap ends the overlay both here and in LiveUtil's float state.
            displayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                    LiveUtil.getInstance().cancelFloat();
                }
            });
            tv_server_time = displayView.findViewById(R.id.tv_server_time);
            tv_title = displayView.findViewById(R.id.tv_title);
            //设置触屏监听
            displayView.setOnTouchListener(new FloatingOnTouchListener());
            //将布局叠加到window上
            windowManager.addView(displayView, layoutParams);
            // Must follow the findViewById calls, since startTimer and timeRunnable write to
            // tv_title and tv_server_time.
            startTimer();
        }
    }

    /**
     * Removes the view and then stops the service through an intent built with the current
     * activity; onDestroy's second removal attempt is caught there, and any exception here is
     * swallowed.
     */
    private void close() {
        try {
            windowManager.removeView(displayView);
            stopService(new Intent(AppUtil.getCurrentActivity(), FloatingLiveService.class));
        } catch (Exception e) {
        }
    }


    public void startTimer() {
        bTimeStop = false;
        // Server time is in milliseconds and the real start time is in seconds: 5,000,000 ms
        // becomes 5000 s, and with a start of 4880 the counter begins at 120.
        time = CommonUtils.getServiceTime() / 1000 - LiveUtil.getInstance().getMeetingBean().getReal_start_time();
        // Clearing pending callbacks first keeps a single tick chain; two chains would advance
        // time twice per second.
        GlobalUtil.getHandler().removeCallbacks(timeRunnable);
        GlobalUtil.getHandler().post(timeRunnable);
        tv_title.setText(LiveUtil.getInstance().getMeetingBean().getTitle());
    }

    public void stopTimer() {
        bTimeStop = true;
        GlobalUtil.getHandler().removeCallbacks(timeRunnable);
    }

    /**
     * Each run shows the current value before incrementing, then reschedules itself 1000 ms later
     * until bTimeStop is set.
     */
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            tv_server_time.setText(TimeUtil.getTimeDescribeToVoice(time));
            time++;
            if (!bTimeStop) {
                GlobalUtil.getHandler().postDelayed(timeRunnable, 1000L);
            }
        }
    };

    /**
     * 监听Zego事件
     */
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            // CONNECTED needs no action; DISCONNECTED exits the meeting and shows a toast.
            if (state == ZegoRoomState.CONNECTED) {

            } else if (state == ZegoRoomState.DISCONNECTED) {
                LiveUtil.getInstance().exitMeeting();
                ToastUtil.showToast(R.string.video_meeting_disconnected_exit, 3);
            }
        }

        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
            if (updateType == ZegoUpdateType.ADD) {
                for (ZegoUser user : userList) {
                    // Only IDs containing "C" are handled; every "C" is stripped from the ZegoUser
                    // itself, so "C123" becomes "123" before it is compared with member ids as
                    // strings.
                    if (user.userID.contains("C")) {
                        user.userID = user.userID.replace("C", "");
                        boolean bHad = false;
                        for (FriendBean bean : LiveUtil.getInstance().getMeetingBean().getInviteMember()) {
                            if (user.userID.equals(bean.getFriendBeanId() + "")) {
                                bHad = true;
                                break;
                            }
                        }
                        // Users already in the list are skipped, and because each new bean is
                        // added at once, a repeated ID in the same update is skipped too.
                        if (!bHad) {
                            FriendBean bean = new FriendBean();
                            try {
                                // An ID that is not an integer falls back to friend_id 0.
                                bean.friend_id = Integer.parseInt(user.userID);
                            } catch (Exception e) {
                                bean.friend_id = 0;
                            }
                            try {
                                // userName is parsed as JSON for name, image and device type; a
                                // parse failure or a null result, which throws on the first
                                // getter, falls back to using the raw userName as truename.
                                ZegoUserInfoBean ZegoUserInfoBean = GsonUtil.fromLocalJson(user.userName, ZegoUserInfoBean.class);
                                bean.truename = ZegoUserInfoBean.getUsername();
                                bean.head_img = ZegoUserInfoBean.getImg();
                                bean.setDeviceType(ZegoUserInfoBean.getD());
                            } catch (Exception e) {
                                bean.truename = user.userName;
                            }

                            LiveUtil.getInstance().getMeetingBean().getInviteMember().add(bean);
                        }
                    }
                }
            }
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            if (updateType == ZegoUpdateType.ADD) {
                for (ZegoStream user : streamList) {
                    //不处理
                    if (user.user.userID.contains("C") || user.user.userID.contains("D")) {
                        continue;
                    }
                    boolean bHad = false;
                    for (FriendBean bean : LiveUtil.getInstance().getMeetingBean().getInviteMember()) {
                        if (user.user.userID.equals(bean.getFriendBeanId() + "")) {
                            bHad = true;
                            break;
                        }
                    }
                    if (!bHad) {
                        FriendBean bean = new FriendBean();
                        try {
                            bean.friend_id = Integer.parseInt(user.user.userID);
                        } catch (Exception e) {
                            bean.friend_id = 0;
                        }
                        try {
                            ZegoUserInfoBean ZegoUserInfoBean = GsonUtil.fromLocalJson(user.user.userName, ZegoUserInfoBean.class);
                            bean.truename = ZegoUserInfoBean.getUsername();
                            bean.head_img = ZegoUserInfoBean.getImg();
                            bean.setDeviceType(ZegoUserInfoBean.getD());
                        } catch (Exception e) {
                            bean.truename = user.user.userName;
                        }
                        LiveUtil.getInstance().getMeetingBean().getInviteMember().add(bean);
                    }

                }
            }
        }

        @Override
        public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {

            try {
                //房间消息
                for (ZegoRoomExtraInfo bean : roomExtraInfoList) {
                    // Only the "content" entry is parsed; a thrown exception skips the rest of the
                    // list through the outer catch.
                    if (bean.key.equals("content")) {
                        ZegoRoomInfoBean noticContent = GsonUtil.fromLocalJson(bean.value, ZegoRoomInfoBean.class);
                        if (noticContent != null) {
                            //通知
                            if (noticContent.isEnableMuteAll() && LiveUtil.getInstance().getCurrentMuteStatus() == 0) {
                                if (!LiveUtil.getInstance().isAdmin()) {
                                    LiveUtil.getInstance().setCurrentMuteStatus(1);
                                    if (noticContent.isMuteCanCancel()) {
                                        ToastUtil.showToast(R.string.video_meeting_mute_open_allow, 1);
                                    } else {
                                        ToastUtil.showToast(R.string.video_meeting_mute_open, 1);
                                    }
                                    // Saves the microphone state as 1 or 0 before forcing it off,
                                    // so the later unmute can restore it.
                                    LiveUtil.getInstance().setLastMicrophone(LiveUtil.getInstance().getLiveParameter().isEnableMicrophone() ? 1 : 0);
                                    LiveUtil.getInstance().getLiveParameter().setEnableMicrophone(false);
                                    LiveUtil.getInstance().getLiveParameter().setCanCancelMute(noticContent.isMuteCanCancel());
                                    ZegoSteamInfoBean info = new ZegoSteamInfoBean(LiveUtil.getInstance().getLiveParameter());
                                    // The mute flag is the inverse of isEnableMicrophone, so this
                                    // always mutes, and the stream info carries the updated
                                    // parameters.
                                    ZegoUtil.getInstance().muteMicrophone(!LiveUtil.getInstance().getLiveParameter().isEnableMicrophone(), info);
                                }

                            } else if (!noticContent.isEnableMuteAll() && LiveUtil.getInstance().getCurrentMuteStatus() == 1) {
                                // Restores only when a saved state exists (not -1) and the user is
                                // not an admin; otherwise the status stays 1.
                                if (LiveUtil.getInstance().getLastMicrophone() != -1 && !LiveUtil.getInstance().isAdmin()) {
                                    LiveUtil.getInstance().setCurrentMuteStatus(0);
                                    ToastUtil.showToast(R.string.video_meeting_mute_close, 1);
                                    // A saved value of 1 turns the microphone back on, and 0
                                    // leaves it off.
                                    LiveUtil.getInstance().getLiveParameter().setEnableMicrophone(LiveUtil.getInstance().getLastMicrophone() == 1);
                                    LiveUtil.getInstance().getLiveParameter().setCanCancelMute(true);
                                    ZegoSteamInfoBean info = new ZegoSteamInfoBean(LiveUtil.getInstance().getLiveParameter());
                                    ZegoUtil.getInstance().muteMicrophone(!LiveUtil.getInstance().getLiveParameter().isEnableMicrophone(), info);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }

        }

        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            super.onIMRecvBroadcastMessage(roomID, messageList);
            // Each message is logged and parsed; only type "meetingFinish" acts, and other types
            // or unparsable messages are ignored.
            for (ZegoBroadcastMessageInfo info : messageList) {
                LogUtil.i("onIMRecvBroadcastMessage", info.message);
                ZegoBroadcastBean bean = GsonUtil.fromLocalJson(info.message, ZegoBroadcastBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getType())) {
                    switch (bean.getType()) {
                        case "meetingFinish": //Zego 自定义属性，会议结束
                            ToastUtil.showToast(R.string.video_meeting_finish, 1);
                            LiveUtil.getInstance().exitMeeting();
                            // Besides leaving the meeting, this removes the overlay and stops this
                            // service.
                            close();
                            break;
                    }
                }
            }
        }
    };

    /**
     * 监听触屏动作，处理悬浮窗移动
     */
    public class FloatingOnTouchListener implements View.OnTouchListener {
        /**
         * x and y hold the last raw touch point used for move deltas; initialTouchX/Y hold the
         * down point used for the tap test.
         */
        private int x;
        private int y;
        private int initialTouchX;
        private int initialTouchY;

        private FloatingOnTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    initialTouchX = (int) event.getRawX();
                    initialTouchY = (int) event.getRawY();
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    // This compares against values stored just above, so DOWN always returns
                    // false; the clickable view then takes the event and keeps receiving the
                    // gesture.
                    if (Math.abs(initialTouchX - event.getRawX()) <= 2
                            && Math.abs(initialTouchY - event.getRawY()) <= 2) {
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    //手指离开屏幕时，位移不超过2像素，则认为用户的本意只是点击
                    if (Math.abs(initialTouchX - event.getRawX()) <= 2
                            && Math.abs(initialTouchY - event.getRawY()) <= 2) {
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    // Deltas are measured from the previous MOVE point, so moving from x 500 to
                    // 520 shifts the window 20 px right.
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x += movedX;
                    layoutParams.y += movedY;
                    windowManager.updateViewLayout(v, layoutParams); //更新悬浮窗的位置
                    break;
                default:
                    break;
            }
            // Moves, drag releases and other actions are consumed so they never trigger the click.
            return true;
        }
    }
}
