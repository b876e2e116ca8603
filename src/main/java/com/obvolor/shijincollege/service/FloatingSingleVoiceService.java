/*
 * Puts a small draggable overlay on screen for a one-to-one voice call and keeps the service in
 * the foreground while it runs. Each start command rebuilds the overlay from the call state held
 * by ChatSingleVoiceUtil, then posts a foreground notification through the shared handler. The
 * overlay shows the peer's avatar and either a waiting text or a seconds counter driven by
 * timeRunnable, which startTimer and stopTimer control through the bTimeStop flag. Room stream
 * events arriving through iZegoEventHandler start playback and the counter, or close the overlay.
 * A tap reopens the matching call activity and closes the overlay too.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.notification.NotificationService;
import com.obvolor.shijincollege.ui.chat.singleReceiveVoice.SingleReceiveVoiceActivity;
import com.obvolor.shijincollege.ui.chat.singleSendVoice.SingleSendVoiceActivity;
import com.obvolor.shijincollege.utils.ChatSingleVoiceUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Overlay window for an ongoing one-to-one voice call. Tapping it reopens the call screen and
 * closes the overlay; dragging moves it. The static isStarted flag is set in onCreate and
 * cleared in onDestroy.
 */
public class FloatingSingleVoiceService extends Service {
    /**
     * Obtained in onCreate; showFloatingWindow, close, onDestroy and the drag listener all add,
     * move or remove displayView through it.
     */
    private WindowManager windowManager;
    /**
     * One params object serves the initial addView and every drag update, so its x and y track the
     * overlay's current position.
     */
    private WindowManager.LayoutParams layoutParams;
    /**
     * Inflated overlay root; null until the first showFloatingWindow that passes the permission
     * check.
     */
    private View displayView;
    private ImageView img_server_head;
    private TextView tv_server_time;
    /**
     * Elapsed call time in seconds, shown and then increased by one on each tick of timeRunnable.
     */
    private long time;
    /**
     * Set by stopTimer so a tick that is already running does not schedule the next one.
     */
    private boolean bTimeStop;
    /**
     * Set in onDestroy; stream callbacks that arrive afterwards return at once.
     */
    private boolean bDestroyed;
    private TextureView texture_view;
    /**
     * True from onCreate until onDestroy, and readable without a reference to the service
     * instance.
     */
    public static boolean isStarted = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isStarted = true;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // Overlay windows use TYPE_APPLICATION_OVERLAY from API 26 on, where apps can no longer
        // add TYPE_PHONE windows; older versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // 设置Window flag
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Not focusable, so key input stays with the app behind; not touch modal, so touches
        // outside the overlay reach the windows below.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.server_voice_width);
        layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.server_voice_height);
        // Starts 300 px in from the real screen width and 300 px from the top; on a 1080 px wide
        // screen x is 780.
        layoutParams.x = GlobalUtil.getRealWindowSize().x-300;
        layoutParams.y = 300;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no interface; the service is driven by start commands only.
        return null;
    }
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // The overlay is shown on every start, also when the intent is null.
        showFloatingWindow();
        if (intent!=null){
            // The notification is built later, when the shared handler runs this runnable; a null
            // intent skips it.
            GlobalUtil.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(FloatingSingleVoiceService.this, NotificationService.class);
                    intent.setAction("com.android.obvolor.notification.ACTION_FORE_SERVICE_CLICK");
                    int requestCode = 0;
                    // Tapping the notification sends the click action to NotificationService;
                    // request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                    // refreshes its extras.
                    PendingIntent pendingIntent = PendingIntent.getService(
                            FloatingSingleVoiceService.this, requestCode, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    Notification.Builder builder;
                    // From API 26 a notification needs a channel, here the systemMessage channel
                    // id.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        builder = new Notification.Builder(FloatingSingleVoiceService.this,
                                "systemMessage");
                    } else {
                        builder = new Notification.Builder(FloatingSingleVoiceService.this);
                    }
                    builder.setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(ResUtil.getString(R.string.app_name))
                            .setContentText("正在开启悬浮服务...")
                            .setOngoing(false)
                            .setShowWhen(true)
                            .setSound(null)
                            .setOnlyAlertOnce(true)
                            .setContentIntent(pendingIntent);
                    // Id 2 keeps this notification apart from the one ForegroundService posts with
                    // id 4.
                    startForeground(2, builder.build());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationUtil.checkForeGroundServiceEnable();
                    }
                }
            });
        }
        // Returns the default start mode of Service.
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        isStarted = false;
        // bDestroyed blocks stream callbacks that may still arrive through the registered handler;
        // stopTimer ends the counter loop.
        bDestroyed = true;
        stopTimer();
        // close() may already have removed the view before stopping the service; the empty catch
        // absorbs the error that a second removal raises.
        try {
            if (displayView!=null&&windowManager!=null){
                windowManager.removeView(displayView);
            }
        } catch (Exception e){

        }
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }
    private void showFloatingWindow() {
        // A repeated start removes the previous overlay before a new one is inflated, so only one
        // is on screen.
        if (windowManager!=null&&displayView!=null){
            windowManager.removeView(displayView);
        }
        // Without overlay permission nothing is added, though the notification is still posted
        // when the intent is non-null.
        if (!PermissionUtil.checkFloatPermission(getApplicationContext())) {
            return;
        }
        displayView = LayoutInflater.from(FloatingSingleVoiceService.this).
                inflate(R.layout.server_float_chat_single_voice, null);

        displayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isbSend picks the screen: the send activity gets the peer as toUser extras, and
                // the receive activity gets fromUser extras plus the roomId.
                if (ChatSingleVoiceUtil.getInstance().isbSend()){
                    Intent intent = new Intent(AppUtil.getCurrentActivity(),
                            SingleSendVoiceActivity.class);
                    intent.putExtra("toUserId", ChatSingleVoiceUtil.getInstance().getUserId());
                    intent.putExtra("toUserName", ChatSingleVoiceUtil.getInstance().getUserName());
                    intent.putExtra("toUserHead", ChatSingleVoiceUtil.getInstance().getUserHead());
                    AppUtil.getCurrentActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(AppUtil.getCurrentActivity(),
                            SingleReceiveVoiceActivity.class);
                    intent.putExtra("fromUserId", ChatSingleVoiceUtil.getInstance().getUserId());
                    intent.putExtra("fromUserName", ChatSingleVoiceUtil.getInstance().getUserName());
                    intent.putExtra("fromUserHead", ChatSingleVoiceUtil.getInstance().getUserHead());
                    intent.putExtra("roomId", ChatSingleVoiceUtil.getInstance().getRoomId());
                    AppUtil.getCurrentActivity().startActivity(intent);
                }
                // The call screen replaces the overlay once it is launched.
                close();
            }
        });
        img_server_head = displayView.findViewById(R.id.img_server_head);
        tv_server_time = displayView.findViewById(R.id.tv_server_time);
        texture_view = displayView.findViewById(R.id.texture_view);
        // The drag listener sees each touch first and lets short taps through, so the click
        // listener above still fires.
        displayView.setOnTouchListener(new FloatingOnTouchListener());
        // Added with the shared layoutParams so the drag listener can move it later.
        windowManager.addView(displayView, layoutParams);


        String avatar = ChatSingleVoiceUtil.getInstance().getUserHead();
        Glide.with(this).load(avatar).apply(GlideUtil.getInstance().getBigRoundOptions()).into(img_server_head);

        // A call already in progress shows its running time at once; otherwise the waiting text
        // stays until a stream is added.
        if (ChatSingleVoiceUtil.getInstance().isTalking()){
            startTimer();
        } else {
            tv_server_time.setText(R.string.chat_video_wait);
        }

        // Registers iZegoEventHandler with ChatSingleVoiceUtil as its child handler.
        ChatSingleVoiceUtil.getInstance().setChildIZegoEventHandler(iZegoEventHandler);
    }
    private void close(){
        try {
            // Stopping the service leads to onDestroy, which repeats the cleanup; any failure here
            // is ignored.
            windowManager.removeView(displayView);
            stopService(new Intent(AppUtil.getCurrentActivity(), FloatingSingleVoiceService.class));
        } catch (Exception e){

        }

    }
    /**
     * Drags the overlay by raw screen deltas and tells taps from drags by comparing the press and
     * release positions.
     */
    public class FloatingOnTouchListener implements View.OnTouchListener {
        /**
         * Last raw position seen, the base for the next move delta.
         */
        private int x;
        private int y;
        /**
         * Raw position at press, compared with the release position.
         */
        private int initialTouchX;
        private int initialTouchY;

        private FloatingOnTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    initialTouchX = (int) event.getRawX();
                    initialTouchY = (int) event.getRawY();
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    // Both values were just set from this same event, so the check is always
                    // within 2 px and DOWN is returned unconsumed, which leaves the view's own
                    // click tracking running.
                    if (Math.abs(initialTouchX - event.getRawX()) <= 2.0f
                            && Math.abs(initialTouchY - event.getRawY()) <= 2.0f) {
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each move adds the change since the last event to the window position: last
                    // x 500 and now 520 move the overlay 20 px right, from 780 to 800.
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    // 更新悬浮控件布局
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    // A release within 2 px of the press counts as a tap: returning false hands UP
                    // to the view, which fires onClick. A longer drag is consumed, so no click
                    // follows.
                    if (Math.abs(initialTouchX - event.getRawX()) <= 2.0f
                            && Math.abs(initialTouchY - event.getRawY()) <= 2.0f) {
                        return false;
                    }
                    break;
            }
            return true;
        }
    }

    /**
     * Shows the current time, adds one second and reschedules itself every 1000 ms until bTimeStop
     * is set; every tick runs on the shared handler.
     */
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            tv_server_time.setText(TimeUtil.getTimeDescribeToVoice(time));
            time++;
            if (!bTimeStop) {
                GlobalUtil.getHandler().postDelayed(this, 1000);
            }
        }
    };

    public void startTimer() {
        bTimeStop = false;
        // Seconds since the call started, by server time: a server time of 125000 ms and a start
        // of 5000 ms give 120.
        time = (CommonUtils.getServiceTime() - ChatSingleVoiceUtil.getInstance().getStartTime()) / 1000;
        // Any tick already queued is removed first, so only one loop runs.
        GlobalUtil.getHandler().removeCallbacks(timeRunnable);
        GlobalUtil.getHandler().post(timeRunnable);
    }

    public void stopTimer() {
        // The flag stops a tick that is already running; removeCallbacks drops the queued one.
        bTimeStop = true;
        GlobalUtil.getHandler().removeCallbacks(timeRunnable);
    }

    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {
        /**
         * 房间状态更新的回调
         * @param roomID 房间ID
         * @param state 房间状态
         * @param errorCode 错误码
         * @param extendedData 扩展信息
         */
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            // Room state changes are only logged.
            if (state == ZegoRoomState.CONNECTED) {
                LogUtil.d("SingleVideoActivity","onRoomStateUpdate CONNECTED");
            } else if (state == ZegoRoomState.DISCONNECTED) {
                LogUtil.d("SingleVideoActivity","onRoomStateUpdate DISCONNECTED");
            }
        }
        /**
         * 房间内流更新的回调
         * @param roomID 房间ID
         * @param updateType 流更新类型
         * @param streamList 音视频流数组
         * @param extendedData 扩展信息
         */
        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType,
                                       ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            // After onDestroy the overlay views are gone, so late events are dropped.
            if (bDestroyed) {
                return;
            }
            // Each stream of an ADD update is played into texture_view and restarts the counter; a
            // DELETE update shows the end toast and closes the overlay and the service.
            for (ZegoStream stream : streamList) {
                if (updateType == ZegoUpdateType.ADD) {
                    ToastUtil.showToast(R.string.chat_video_toast_connect, 1);
                    ZegoUtil.getInstance().startPlayingStream(stream.streamID, texture_view);
                    // startTimer recomputes time from the call start and cancels a queued tick, so
                    // several added streams still leave one counter loop.
                    startTimer();
                } else if (updateType == ZegoUpdateType.DELETE) {
                        ToastUtil.showToast(R.string.chat_video_toast_end, 1);
                        close();

                }
            }

        }
    };
}
