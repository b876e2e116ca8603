/*
 * Runs a foreground service that shows a draggable overlay window for an ongoing group voice call.
 * onCreate only prepares the window layout parameters. Each onStartCommand rebuilds the overlay:
 * it loads the group avatar from ChatGroupVoiceUtil, then either starts a one-second elapsed-time
 * counter (when the status equals 2) or shows a waiting text, and registers iZegoEventHandler with
 * ChatGroupVoiceUtil. Tapping the overlay opens the matching call activity and closes the service,
 * and a "meetingFinish" room broadcast tears the call down and closes too. The timer fields time
 * and bTimeStop are shared by startTimer, stopTimer and timeRunnable on the GlobalUtil handler.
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
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.model.ZegoBroadcastBean;
import com.obvolor.shijincollege.notification.NotificationService;
import com.obvolor.shijincollege.ui.chat.groupReceiveVoice.GroupReceiveVoiceActivity;
import com.obvolor.shijincollege.ui.chat.groupSendVoice.GroupSendVoiceActivity;
import com.obvolor.shijincollege.utils.ChatGroupVoiceUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;

import org.json.JSONObject;

public class FloatingGroupVoiceService extends Service {
    private WindowManager.LayoutParams layoutParams;
    private View displayView;
    private WindowManager windowManager;
    private boolean bTimeStop;
    private long time;

    private ImageView img_server_head;
    private TextView tv_server_time;
    private TextureView texture_view;

    /**
     * Set true in onCreate and false in onDestroy, so other code can check whether an instance
     * exists without binding to it.
     */
    public static boolean isStarted = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isStarted = true;

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        // Android O and later require TYPE_APPLICATION_OVERLAY for app-drawn overlays, and older
        // versions use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL lets touches
        // outside the small window pass through to windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.server_voice_width);
        layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.server_voice_height);
        // With LEFT|TOP gravity, x and y are offsets from the top-left corner, so on a screen 1080
        // px wide the window starts at x=780, y=300.
        layoutParams.x = GlobalUtil.getRealWindowSize().x - 300;
        layoutParams.y = 300;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, including one with a null intent.
        showFloatingWindow();

        // When the system restarts the service it can pass a null intent, and then no foreground
        // notification is posted.
        if(intent != null) {
            GlobalUtil.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(FloatingGroupVoiceService.this, NotificationService.class);
                    //创建PendingIntent
                    intent.setAction("com.android.obvolor.notification.ACTION_FORE_SERVICE_CLICK");
                    // Tapping the notification sends the action above to NotificationService, and
                    // request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                    // starts.
                    PendingIntent pendingIntent = PendingIntent.getService(FloatingGroupVoiceService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    //创建notification
                    Notification.Builder builder;
                    // From Android O a notification needs a channel id, and this one uses
                    // "systemMessage".
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        builder = new Notification.Builder(FloatingGroupVoiceService.this, "systemMessage");
                    } else {
                        builder = new Notification.Builder(FloatingGroupVoiceService.this);
                    }
                    builder.setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(ResUtil.getString(R.string.app_name))
                            .setContentText("正在开启悬浮服务...")
                            .setOngoing(false)
                            .setShowWhen(true)
                            .setSound(null)
                            .setOnlyAlertOnce(true)
                            .setContentIntent(pendingIntent);
                    // The same id 2 replaces the notification on repeated starts, and onDestroy
                    // removes it through stopForeground(true).
                    startForeground(2, builder.build());
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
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
        // The timer is stopped first so timeRunnable stops reposting itself and writing to a view
        // that is about to be removed.
        stopTimer();

        // close() has usually removed the view already, and removeView then throws for a detached
        // view, so the exception is swallowed here.
        try {
            if (displayView != null && windowManager != null) {
                windowManager.removeView(displayView);
            }
        } catch (Exception e) {

        }

        stopForeground(true);
    }

    private void showFloatingWindow() {
        // On a repeated start the previous overlay is removed, so windows do not stack.
        if (windowManager != null && displayView != null) {
            windowManager.removeView(displayView);
        }

        // Without overlay permission no new window is added, but the posted foreground
        // notification still runs.
        if (!PermissionUtil.checkFloatPermission(getApplicationContext())) {
            return;
        }

        displayView = LayoutInflater.from(this).inflate(R.layout.server_float_chat_group_voice, null);
        displayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same status test as the timer decision: status 2 opens the sending
                // activity, and any other value opens the receiving one, started from the current
                // foreground activity.
                if(ChatGroupVoiceUtil.getInstance().getStatus() == 2){
                    Intent intent = new Intent(AppUtil.getCurrentActivity(), GroupSendVoiceActivity.class);
                    AppUtil.getCurrentActivity().startActivity(intent);
                }else{
                    Intent intent = new Intent(AppUtil.getCurrentActivity(), GroupReceiveVoiceActivity.class);
                    AppUtil.getCurrentActivity().startActivity(intent);
                }

                close();
            }
        });
        img_server_head = displayView.findViewById(R.id.img_server_head);
        tv_server_time = displayView.findViewById(R.id.tv_server_time);
        texture_view = displayView.findViewById(R.id.texture_view);

        // The listener returns false for taps so the view's own click handling still fires, and
        // true for drags.
        displayView.setOnTouchListener(new FloatingOnTouchListener());
        windowManager.addView(displayView, layoutParams);

        String avatar = ChatGroupVoiceUtil.getInstance().getGroupAvatar();
        Glide.with(this).load(avatar).apply(GlideUtil.getInstance().getBigRoundOptions()).into(img_server_head);

        // When status equals 2 the counter runs, and otherwise a waiting text is shown.
        if(ChatGroupVoiceUtil.getInstance().getStatus() == 2){
            startTimer();
        }else{
            tv_server_time.setText(R.string.chat_video_wait);
        }

        // Routes room events to this service so that a meeting end can close the overlay.
        ChatGroupVoiceUtil.getInstance().setChildIZegoEventHandler(iZegoEventHandler);
    }

    /**
     * Drags the overlay by raw screen coordinates and tells taps from drags by the movement
     * between press and release.
     */
    public class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;
        private int initialTouchX;
        private int initialTouchY;

        private FloatingOnTouchListener() {}

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    initialTouchX = (int) event.getRawX();
                    initialTouchY = (int) event.getRawY();
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    // initialTouchX and x are the truncated raw coordinates, so the difference is
                    // below one pixel, this test holds, and DOWN returns false, letting the
                    // clickable view start its press handling.
                    if (Math.abs(initialTouchX - event.getRawX()) <= 2f && Math.abs(initialTouchY - event.getRawY()) <= 2f) {
                        return false;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // A release within 2 px of the press returns false, so the view performs the
                    // click: pressing at 500 and releasing at 501 opens the call screen, while
                    // releasing at 520 consumes the event and no click fires.
                    if (Math.abs(initialTouchX - event.getRawX()) <= 2f && Math.abs(initialTouchY - event.getRawY()) <= 2f) {
                        return false;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    // Deltas are taken since the previous event, not the press. For example, a
                    // previous x of 500 and a current x of 512 give movedX=12, moving the window
                    // from 780 to 792.
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    windowManager.updateViewLayout(view, layoutParams);
                    break;

                default:
                    break;
            }

            return true;
        }
    }


    /**
     * Removes the window and then stops this service. The resulting onDestroy tries the removal
     * again and swallows its failure.
     */
    private void close() {
        try {
            windowManager.removeView(displayView);

            Intent stopIntent = new Intent(AppUtil.getCurrentActivity(), FloatingGroupVoiceService.class);
            stopService(stopIntent);
        } catch (Exception e) {

        }
    }



    /**
     * 启动计时器
     */
    public void startTimer(){
        bTimeStop = false;

        // Elapsed seconds since the call started. For example, server time 75,000 minus start time
        // 10,000 gives 65.
        time = (CommonUtils.getServiceTime() - ChatGroupVoiceUtil.getInstance().getStartTime()) / 1000;

        // Dropping any pending run before posting keeps a restart from running two chains that
        // would tick twice per second.
        GlobalUtil.getHandler().removeCallbacks(timeRunnable);
        GlobalUtil.getHandler().post(timeRunnable);
    }

    /**
     * 停止计时器
     */
    public void stopTimer(){
        // The flag ends a chain even if the runnable is mid-run, and removeCallbacks drops the
        // pending post.
        bTimeStop = true;
        GlobalUtil.getHandler().removeCallbacks(timeRunnable);
    }

    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // The current value is shown before incrementing, so the first run shows the computed
            // elapsed time at once and each later run adds one second.
            tv_server_time.setText(TimeUtil.getTimeDescribeToVoice(time));

            time++;

            //是否取消计时
            if(!bTimeStop){
                GlobalUtil.getHandler().postDelayed(this, 1000);
            }
        }
    };


    /**
     * ChatGroupVoiceUtil receives this handler in showFloatingWindow and has it cleared when the
     * meeting finishes.
     */
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            if(state == ZegoRoomState.CONNECTED){
                LogUtil.d("SingleVideoActivity", "onRoomStateUpdate CONNECTED");
            }else if(state == ZegoRoomState.DISCONNECTED){
                LogUtil.d("SingleVideoActivity", "onRoomStateUpdate DISCONNECTED");
            }
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            // Only ADD updates start playback, and removed streams are ignored here.
            for(ZegoStream stream : streamList){
                if(updateType == ZegoUpdateType.ADD){
                    ZegoUtil.getInstance().startPlayingStream(stream.streamID,null);
                }
            }
        }

        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            super.onIMRecvBroadcastMessage(roomID, messageList);

            for (ZegoBroadcastMessageInfo messageInfo : messageList){
                // Messages that fail to parse or have no type are skipped, so one bad message does
                // not stop the rest of the list.
                ZegoBroadcastBean zegoBroadcastBean = GsonUtil.fromLocalJson(messageInfo.message, ZegoBroadcastBean.class);
                if(zegoBroadcastBean == null || TextUtils.isEmpty(zegoBroadcastBean.getType())){
                    continue;
                }

                switch (zegoBroadcastBean.getType()){

                    case "meetingFinish":
                        // Sets the group voice status of this group's message list entry to 0
                        // while the group id is still available, before clearAll runs.
                        MessageUtil.setMessageListGroupVoiceStatus(ChatGroupVoiceUtil.getInstance().getGroupId(), 0);

                        ToastUtil.showToast(R.string.chat_video_toast_end, Toast.LENGTH_LONG);

                        //取消接听回调
                        ChatGroupVoiceUtil.getInstance().setChildIZegoEventHandler(null);

                        // The call is finished before its state is cleared, and close() then
                        // removes the overlay and stops the service, whose onDestroy stops the
                        // timer and the foreground notification.
                        ChatGroupVoiceUtil.getInstance().finish();
                        ChatGroupVoiceUtil.getInstance().clearAll();

                        close();

                        break;
                }
            }
        }
    };

}
