/*
 * Keeps an ongoing one-to-one video call visible as a small draggable overlay window. It runs as a
 * foreground service behind a notification. onCreate prepares the window parameters from the float
 * position saved in the ChatSingleVoiceUtil singleton. Each start command then rebuilds the
 * overlay from that singleton's call state and hands the service's Zego event handler to it, so
 * stream and camera updates refresh the window. Tapping the overlay reopens the sender or receiver
 * call screen and then tears down the window and service; removal of the remote stream also tears
 * them down.
 */
package com.obvolor.shijincollege.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.notification.NotificationService;
import com.obvolor.shijincollege.ui.chat.singleReceiveVideo.SingleReceiveVideoActivity;
import com.obvolor.shijincollege.ui.chat.singleSendVideo.SingleSendVideoActivity;
import com.obvolor.shijincollege.utils.ChatSingleVoiceUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 私聊后台化视频
 */
public class FloatingSingleVideoService extends Service {
    /**
     * Set once in onCreate and shared by showFloatingWindow, the drag listener, close and
     * onDestroy; the drag listener changes layoutParams.x and y in place, so the params always
     * hold the window's current position.
     */
    private WindowManager windowManager;
    private LayoutParams layoutParams;
    /**
     * Replaced on every showFloatingWindow call; stays null if the service never got overlay
     * permission.
     */
    private View displayView;//显示的view
    //控件
    private ImageView img_server_head;
    private TextView tv_server_time;
    private TextureView texture_view;
    private RelativeLayout group_server_head;
    private LinearLayout group_server_mute;
    private ImageView img_server_mute;
    private TextView tv_server_mute;
    private LinearLayout group_server_wait;

    /**
     * Set to true when the service is created and back to false when it is destroyed, so other
     * code can check it before starting another instance.
     */
    public static boolean isStarted = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isStarted = true;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new LayoutParams();
        // TYPE_APPLICATION_OVERLAY is the overlay type accepted from Android O onward; older
        // versions use the system alert type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
        }

        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Not focusable keeps key input with the app underneath; not touch modal lets touches
        // outside this small window pass to the windows behind it.
        layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.server_video_width);
        layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.server_video_height);
        layoutParams.x = ChatSingleVoiceUtil.getInstance().getFloatX(); // 屏幕显示的x
        // Subtracts the status bar height from the saved Y, e.g. a saved Y of 300 with a 60 px
        // status bar places the window at y 240 from the top.
        layoutParams.y = ChatSingleVoiceUtil.getInstance().getFloatY() - GlobalUtil.getStatusBarHeight(); // 屏幕显示的y
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, including one with a null intent; only the notification
        // step depends on the intent being present.
        showFloatingWindow();//显示悬浮框
        //把常驻通知变为前台service状态
        if (intent != null) {
            // Posting defers the notification and startForeground call until after onStartCommand
            // has returned, running them on the handler's thread.
            GlobalUtil.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(FloatingSingleVideoService.this, NotificationService.class);
                    intent.setAction("com.android.obvolor.notification.ACTION_FORE_SERVICE_CLICK");
                    // Request code 0 with FLAG_UPDATE_CURRENT makes repeated starts reuse one
                    // PendingIntent; tapping the notification delivers the click action to
                    // NotificationService, not to this service.
                    PendingIntent pendingIntent = PendingIntent.getService(FloatingSingleVideoService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    Notification.Builder builder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From O onward the builder takes a channel id, and the notification is
                        // posted on the "systemMessage" channel.
                        builder = new Notification.Builder(FloatingSingleVideoService.this, "systemMessage");
                    } else {
                        builder = new Notification.Builder(FloatingSingleVideoService.this);
                    }
                    Notification notification = builder
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(ResUtil.getString(R.string.app_name))
                            .setContentText("正在开启悬浮服务...")
                            .setOngoing(false)
                            .setShowWhen(true)
                            .setSound(null)
                            .setOnlyAlertOnce(true)//设置只提醒一次
                            .setContentIntent(pendingIntent)
                            .build();
                    // Uses notification id 2 each time, so repeated starts replace the same
                    // notification rather than adding more.
                    startForeground(2, notification);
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
        // Cleared before teardown so callers checking isStarted see the service as gone.
        isStarted = false;
        // close() removes the view before stopping the service, so this second removal can throw;
        // the catch absorbs that and stopForeground still runs.
        try {
            if (displayView != null && windowManager != null) {
                windowManager.removeView(displayView);
            }
        } catch (Exception e) {
        }

        stopForeground(true);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    /**
     * 显示悬浮框
     */
    private void showFloatingWindow() {
        // Drops the previous overlay before inflating a new one, so repeated start commands do not
        // stack windows.
        if (windowManager != null && displayView != null) {
            windowManager.removeView(displayView);
        }
        //判断是否有悬浮窗权限
        if (!PermissionUtil.checkFloatPermission(getApplicationContext())) {
            return;
        }
        // Inflated with no parent, so the window size comes from layoutParams rather than the
        // layout's root attributes.
        displayView = LayoutInflater.from(this).inflate(R.layout.server_float_chat_single_video, null);

        displayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sender screen receives toUser* extras; the receiver screen receives
                // fromUser* extras plus the room id it needs to rejoin.
                if (ChatSingleVoiceUtil.getInstance().isbSend()) {
                    Intent intent = new Intent(AppUtil.getCurrentActivity(), SingleSendVideoActivity.class);
                    intent.putExtra("toUserId", ChatSingleVoiceUtil.getInstance().getUserId());
                    intent.putExtra("toUserName", ChatSingleVoiceUtil.getInstance().getUserName());
                    intent.putExtra("toUserHead", ChatSingleVoiceUtil.getInstance().getUserHead());
                    AppUtil.getCurrentActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(AppUtil.getCurrentActivity(), SingleReceiveVideoActivity.class);
                    intent.putExtra("fromUserId", ChatSingleVoiceUtil.getInstance().getUserId());
                    intent.putExtra("fromUserName", ChatSingleVoiceUtil.getInstance().getUserName());
                    intent.putExtra("fromUserHead", ChatSingleVoiceUtil.getInstance().getUserHead());
                    intent.putExtra("roomId", ChatSingleVoiceUtil.getInstance().getRoomId());
                    AppUtil.getCurrentActivity().startActivity(intent);
                }
                // Runs after the activity is launched, removing the overlay and stopping this
                // service.
                close();
            }
        });

        //初始化控件
        img_server_head = displayView.findViewById(R.id.img_server_head);
        tv_server_time = displayView.findViewById(R.id.tv_server_time);
        texture_view = displayView.findViewById(R.id.texture_view);
        group_server_head = displayView.findViewById(R.id.group_server_head);
        group_server_mute = displayView.findViewById(R.id.group_server_mute);
        img_server_mute = displayView.findViewById(R.id.img_server_mute);
        tv_server_mute = displayView.findViewById(R.id.tv_server_mute);
        group_server_wait = displayView.findViewById(R.id.group_server_wait);

        //滑动事件
        displayView.setOnTouchListener(new FloatingOnTouchListener());

        //添加window
        windowManager.addView(displayView, layoutParams);

        group_server_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles mute in the singleton; setMuteView then redraws from the microphone flag
                // rather than tracking the state here.
                ChatSingleVoiceUtil.getInstance().mute();
                setMuteView();
            }
        });
        //头像
        String userHead = ChatSingleVoiceUtil.getInstance().getUserHead();
        Glide.with(this)
                .load(userHead)
                .apply(GlideUtil.getInstance().getBigRoundOptions())
                .into(img_server_head);

        //更新状态
        if (ChatSingleVoiceUtil.getInstance().isTalking()) {
            setMuteView();
            group_server_mute.setVisibility(View.VISIBLE);
            group_server_wait.setVisibility(View.GONE);

            // isbSelfMain picks which video the small window carries: the local camera preview, or
            // the peer's stream.
            if (ChatSingleVoiceUtil.getInstance().isbSelfMain()) {
                if (ChatSingleVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableCamera()) {
                    texture_view.setVisibility(View.VISIBLE);
                    group_server_head.setVisibility(View.GONE);
                    ZegoUtil.getInstance().startPreview(texture_view);
                } else {
                    texture_view.setVisibility(View.GONE);
                    group_server_head.setVisibility(View.VISIBLE);
                }
            } else {

                if (ChatSingleVoiceUtil.getInstance().getOtherZegoSteamInfoBean().isEnableCamera()) {
                    texture_view.setVisibility(View.VISIBLE);
                    group_server_head.setVisibility(View.GONE);
                    // The peer's stream id is "singlevoice_" plus the peer user id; the callbacks
                    // below build the same id.
                    ZegoUtil.getInstance().startPlayingStream("singlevoice_" + ChatSingleVoiceUtil.getInstance().getUserId(), texture_view);
                } else {
                    texture_view.setVisibility(View.GONE);
                    group_server_head.setVisibility(View.VISIBLE);
                }
            }
        } else {
            texture_view.setVisibility(View.GONE);
            group_server_head.setVisibility(View.VISIBLE);
            group_server_mute.setVisibility(View.GONE);
            group_server_wait.setVisibility(View.VISIBLE);
        }

        // Registered after every view is bound, because the callbacks write to texture_view and
        // group_server_head.
        ChatSingleVoiceUtil.getInstance().setChildIZegoEventHandler(iZegoEventHandler);
    }

    /**
     * 设置静音按钮
     */
    private void setMuteView() {
        // Mic enabled shows the mute action; mic disabled shows the cancel-mute action.
        if (ChatSingleVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableMicrophone()) {
            img_server_mute.setBackgroundResource(R.drawable.ic_server_mute);
            tv_server_mute.setText(R.string.chat_video_mute);
        } else {
            img_server_mute.setBackgroundResource(R.drawable.ic_server_mute_cancel);
            tv_server_mute.setText(R.string.chat_video_mute_cancel);
        }
    }

    /**
     * 拖动悬浮窗；几乎未移动的按下/抬起不消费，交给点击事件处理
     */
    public class FloatingOnTouchListener implements View.OnTouchListener {
        /**
         * x and y hold the last raw pointer position and drive per-move deltas; initialTouchX and
         * initialTouchY hold the press position.
         */
        private int x;
        private int y;

        private int initialTouchX;
        private int initialTouchY;

        private FloatingOnTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    initialTouchX = (int) event.getRawX();
                    initialTouchY = (int) event.getRawY();
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    // The press position was just taken from this same event, so this test always
                    // holds and DOWN returns false; the view's own handling then tracks the press
                    // for a click, and later events still reach this listener first.
                    if (Math.abs(initialTouchX - event.getRawX()) <= 2 &&
                            Math.abs(initialTouchY - event.getRawY()) <= 2) {
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A release within 2 px of the press is left to the view as a click, e.g.
                    // press (100,200) and release (101,202); a release at (100,210) is consumed,
                    // so no click fires.
                    if (Math.abs(initialTouchX - event.getRawX()) <= 2 &&
                            Math.abs(initialTouchY - event.getRawY()) <= 2) {
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Delta since the previous event, e.g. last x 100 and now 130 moves the window
                    // 30 px right.
                    int disX = (int) event.getRawX() - x;
                    int disY = (int) event.getRawY() - y;

                    x = (int) event.getRawX();
                    y = (int) event.getRawY();

                    layoutParams.x += disX;
                    layoutParams.y += disY;

                    //刷新
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
            }
            // MOVE events and far releases are consumed, so a drag does not end in a click.
            return true;
        }
    }

    /**
     * stopService leads to onDestroy, which clears isStarted and the foreground notification; any
     * exception here is swallowed.
     */
    private void close() {
        try {
            windowManager.removeView(displayView);//关闭悬浮窗
            //停止service
            Intent floatingViewServiceIntent = new Intent(AppUtil.getCurrentActivity(), FloatingSingleVideoService.class);
            stopService(floatingViewServiceIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Created with the service and passed to the singleton in showFloatingWindow.
     */
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {

        @Override
        public void onRoomStateUpdate(final String roomID, final ZegoRoomState state, int errorCode, JSONObject extendedData) {
            if (state == ZegoRoomState.CONNECTED) {
                LogUtil.d("SingleVideoActivity", "onRoomStateUpdate CONNECTED");
            } else if (state == ZegoRoomState.DISCONNECTED) {
                LogUtil.d("SingleVideoActivity", "onRoomStateUpdate DISCONNECTED");
            }
        }

        /** 拉流接口回调 */
        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            // Acts once per stream in the list, e.g. an ADD carrying two streams shows two toasts
            // and starts the same peer stream twice.
            for (ZegoStream stream : streamList) {
                if (updateType == ZegoUpdateType.ADD) {
                    ToastUtil.showToast(R.string.chat_video_toast_connect, Toast.LENGTH_LONG);
                    // Plays the peer's stream id built from the singleton, not the id of the
                    // ZegoStream in the list.
                    ZegoUtil.getInstance().startPlayingStream("singlevoice_" + ChatSingleVoiceUtil.getInstance().getUserId(), texture_view);
                } else if (updateType == ZegoUpdateType.DELETE) {
                    ToastUtil.showToast(R.string.chat_video_toast_end, Toast.LENGTH_LONG);
                    // Any removed stream closes the overlay and stops the service.
                    close();
                }
            }
        }

        /** 监听对方开启或关闭摄像头状态 */
        @Override
        public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            super.onRemoteCameraStateUpdate(streamID, state);

            // Only matters when the peer's video is the one shown. The camera flag is read from
            // the singleton's other-stream bean, not from the state argument.
            if (!ChatSingleVoiceUtil.getInstance().isbSelfMain()) {

                if (ChatSingleVoiceUtil.getInstance().getOtherZegoSteamInfoBean().isEnableCamera()) {
                    texture_view.setVisibility(View.VISIBLE);
                    group_server_head.setVisibility(View.GONE);
                    ZegoUtil.getInstance().startPlayingStream("singlevoice_" + ChatSingleVoiceUtil.getInstance().getUserId(), texture_view);
                } else {
                    texture_view.setVisibility(View.GONE);
                    group_server_head.setVisibility(View.VISIBLE);
                }
            }
        }
    };
}
