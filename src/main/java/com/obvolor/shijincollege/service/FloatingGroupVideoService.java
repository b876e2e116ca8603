/*
 * Shows a draggable overlay window during a group video call and keeps it in step with the call
 * state held by ChatGroupVoiceUtil. onCreate prepares the overlay layout params, and each
 * onStartCommand rebuilds the overlay view and posts a foreground notification. The overlay shows
 * one chosen participant's video or avatar plus a mute toggle, or a waiting state when no one else
 * has joined. The service registers its Zego event handler with ChatGroupVoiceUtil, so stream,
 * camera and broadcast events refresh the view or, on a meeting-finish message, end the call and
 * stop the service. Tapping the overlay opens GroupSendVideoActivity and closes the overlay.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.model.ZegoBroadcastBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.notification.NotificationService;
import com.obvolor.shijincollege.ui.chat.groupsendvideo.GroupSendVideoActivity;
import com.obvolor.shijincollege.utils.ChatGroupVoiceUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 群视频悬浮窗服务
 */
public class FloatingGroupVideoService extends Service  {

  /**
   * Shared with FloatingOnTouchListener, which updates the window position through the same
   * layoutParams.
   */
  private WindowManager windowManager;
  private WindowManager.LayoutParams layoutParams;
  private View displayView;

  private ImageView img_server_head;
  private TextView tv_server_time;
  private TextureView texture_view;
  private RelativeLayout group_server_head;
  private LinearLayout group_server_mute;
  private ImageView img_server_mute;
  private TextView tv_server_mute;
  private LinearLayout group_server_wait;

  /**
   * Participant currently shown; the event handler compares its stream id with incoming stream and
   * camera events.
   */
  private FriendBean friendBean;

  /**
   * Static flag set in onCreate and reset in onDestroy.
   */
  public static boolean isStarted;

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    isStarted = true;
    windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    layoutParams = new WindowManager.LayoutParams();
    // Overlay windows need TYPE_APPLICATION_OVERLAY on API 26 and later; older releases use
    // TYPE_SYSTEM_ALERT.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    } else {
      layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    }
    layoutParams.format = PixelFormat.RGBA_8888;
    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
    // Not focusable and not touch-modal, so key input and touches outside the small window go to
    // whatever is underneath.
    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.server_video_width);
    layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.server_video_height);
    // Starts 300 px left of the real screen's right edge and 300 px from the top, so on a screen
    // 1080 px wide x is 780.
    layoutParams.x = GlobalUtil.getRealWindowSize().x - 300;
    layoutParams.y = 300;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Runs on every start command, even when the intent is null.
    showFloatingWindow();
    if (intent != null) {
      GlobalUtil.getHandler().post(new Runnable() {
        @Override
        public void run() {
          Intent startIntent = new Intent(FloatingGroupVideoService.this, NotificationService.class);
          startIntent.setAction("com.android.obvolor.notification.ACTION_FORE_SERVICE_CLICK");
          // Tapping the notification starts NotificationService with the click action rather than
          // opening an activity.
          PendingIntent contentIntent = PendingIntent.getService(FloatingGroupVideoService.this, 0, startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
          Notification.Builder builder;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and later require a channel id, and this notification uses the systemMessage
            // channel.
            builder = new Notification.Builder(FloatingGroupVideoService.this, "systemMessage");
          } else {
            builder = new Notification.Builder(FloatingGroupVideoService.this);
          }
          builder.setSmallIcon(R.mipmap.ic_launcher)
              .setContentTitle(ResUtil.getString(R.string.app_name))
              .setContentText("正在开启悬浮服务...")
              .setOngoing(false)
              .setShowWhen(true)
              .setSound(null)
              .setOnlyAlertOnce(true)
              .setContentIntent(contentIntent);
          // Promotes the service to the foreground under notification id 2.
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
    // The view may already be detached (close removes it before stopping the service), so the
    // exception from removeView is ignored.
    try {
      if (displayView != null && windowManager != null) {
        windowManager.removeView(displayView);
      }
    } catch (Exception e) {
    }
    // Passing true also removes the foreground notification.
    stopForeground(true);
  }

  private void showFloatingWindow() {
    // An overlay from an earlier start command is detached first, so repeated starts do not stack
    // windows.
    if (windowManager != null && displayView != null) {
      windowManager.removeView(displayView);
    }
    // Without overlay permission nothing is inflated and the event handler is not registered.
    if (PermissionUtil.checkFloatPermission(getApplicationContext())) {
      displayView = LayoutInflater.from(this).inflate(R.layout.server_float_chat_group_video, null);
      displayView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (ChatGroupVoiceUtil.getInstance().getStatus() == 2) {
            Intent intent = new Intent(AppUtil.getCurrentActivity(), GroupSendVideoActivity.class);
            AppUtil.getCurrentActivity().startActivity(intent);
          } else {
            Intent intent = new Intent(AppUtil.getCurrentActivity(), GroupSendVideoActivity.class);
            AppUtil.getCurrentActivity().startActivity(intent);
          }
          // Closing after launching the activity removes the overlay and stops this service.
          close();
        }
      });
      img_server_head = displayView.findViewById(R.id.img_server_head);
      tv_server_time = displayView.findViewById(R.id.tv_server_time);
      texture_view = displayView.findViewById(R.id.texture_view);
      group_server_head = displayView.findViewById(R.id.group_server_head);
      group_server_mute = displayView.findViewById(R.id.group_server_mute);
      img_server_mute = displayView.findViewById(R.id.img_server_mute);
      tv_server_mute = displayView.findViewById(R.id.tv_server_mute);
      group_server_wait = displayView.findViewById(R.id.group_server_wait);

      displayView.setOnTouchListener(new FloatingOnTouchListener());
      // Uses the params built in onCreate; the drag listener later moves the window by changing
      // these same params.
      windowManager.addView(displayView, layoutParams);

      group_server_mute.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Toggles the call's microphone, then setMuteView reads the new state to update the
          // label.
          ChatGroupVoiceUtil.getInstance().mute();
          setMuteView();
        }
      });

      initFriend();

      // Lets ChatGroupVoiceUtil forward Zego events to this service; it is set back to null when
      // the meeting finishes.
      ChatGroupVoiceUtil.getInstance().setChildIZegoEventHandler(iZegoEventHandler);

    }
  }

  private void initFriend() {
    // The list is sorted against the creator id and its head is taken. A non-zero main screen id
    // then replaces it with the matching member, and because the loop does not break, the last
    // match wins. If nothing matches, the sorted head stays.
    if (ChatGroupVoiceUtil.getInstance().getJoinFriendList().size() > 1) {//取得最前面的正在连线人员 排除自身
      setMuteView();
      group_server_mute.setVisibility(View.VISIBLE);
      group_server_wait.setVisibility(View.GONE);

      ListUtil.sortVideoList(ChatGroupVoiceUtil.getInstance().getJoinFriendList(), ChatGroupVoiceUtil.getInstance().getCreateUserId());
      friendBean = ChatGroupVoiceUtil.getInstance().getJoinFriendList().get(0);

      if (ChatGroupVoiceUtil.getInstance().getMainScreenId() != 0){
        for (FriendBean friend:ChatGroupVoiceUtil.getInstance().getJoinFriendList()){
          if (friend.getFriendBeanId() == ChatGroupVoiceUtil.getInstance().getMainScreenId()){
            friendBean = friend;
          }
        }
      }
      initView();
    } else {
      // With one member or none, video and mute are hidden and the waiting view is shown.
      texture_view.setVisibility(View.GONE);
      group_server_head.setVisibility(View.VISIBLE);
      group_server_mute.setVisibility(View.GONE);
      group_server_wait.setVisibility(View.VISIBLE);
    }
  }

  private void initView() {
    // The avatar loads even when video is shown, so the head view has content whenever the camera
    // state hides the video.
    Glide.with(this).load(friendBean.getHead_img()).apply(GlideUtil.getInstance().getBigRoundOptions()).into(img_server_head);
    if (friendBean.isEnableCamera()) {
      texture_view.setVisibility(View.VISIBLE);
      group_server_head.setVisibility(View.GONE);
      // The local user gets a camera preview; any other member is played from the stream named
      // "groupvoice_" plus their id, such as groupvoice_42.
      if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
        ZegoUtil.getInstance().startPreview(texture_view);
      } else {
        ZegoUtil.getInstance().startPlayingStream("groupvoice_" + friendBean.getFriendBeanId(), texture_view);
      }
    } else {
      texture_view.setVisibility(View.GONE);
      group_server_head.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Drags the overlay by adding the raw pointer movement between successive MOVE events to the
   * window position, so moving from (100,200) to (130,210) shifts x by 30 and y by 10.
   */
  public class FloatingOnTouchListener implements View.OnTouchListener {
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
          // Both positions were just set from this event, so the distance is zero and DOWN returns
          // false. The view's own touch handling then still runs, which keeps the click listener
          // working.
          if (Math.abs(initialTouchX - event.getRawX()) <= 2 && Math.abs(initialTouchY - event.getRawY()) <= 2) {
            return false;
          }
          break;
        case MotionEvent.ACTION_UP:
          // An UP within 2 px of the DOWN point returns false, so the view treats it as a tap and
          // fires its click; a longer drag returns true and consumes the UP.
          if (Math.abs(initialTouchX - event.getRawX()) <= 2 && Math.abs(initialTouchY - event.getRawY()) <= 2) {
            return false;
          }
          break;
        case MotionEvent.ACTION_MOVE:
          int nowX = (int) event.getRawX();
          int nowY = (int) event.getRawY();
          int movedX = nowX - x;
          int movedY = nowY - y;
          x = nowX;
          y = nowY;
          layoutParams.x = layoutParams.x + movedX;
          layoutParams.y = layoutParams.y + movedY;
          windowManager.updateViewLayout(v, layoutParams);
          break;
        default:
          break;
      }
      return true;
    }

  }

  public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {
    @Override
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
      // Room state changes are only logged.
      if (state == ZegoRoomState.CONNECTED) {
        LogUtil.d("SingleVideoActivity", "onRoomStateUpdate CONNECTED");
      } else if (state == ZegoRoomState.DISCONNECTED) {
        LogUtil.d("SingleVideoActivity", "onRoomStateUpdate DISCONNECTED");
      }
    }

    @Override
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
      for (ZegoStream temp : streamList) {
        if (updateType == ZegoUpdateType.ADD) {
          // Each added stream is played with no render view.
          ZegoUtil.getInstance().startPlayingStream(temp.streamID, null);
        } else if (updateType == ZegoUpdateType.DELETE) {
          // When the displayed member's stream is deleted, initFriend picks who to show again.
          if (friendBean != null && temp.streamID.equals(friendBean.getStreamId())) {
            initFriend();
          }
        }
      }
    }

    @Override
    public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
      super.onRemoteCameraStateUpdate(streamID, state);
      // Camera changes on the displayed stream re-run initView to switch between video and avatar.
      if (friendBean != null && streamID.equals(friendBean.getStreamId())) {
        initView();
      }
    }

    @Override
    public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
      super.onIMRecvBroadcastMessage(roomID, messageList);
      for (ZegoBroadcastMessageInfo roomMessage : messageList) {
        ZegoBroadcastBean temp = GsonUtil.fromLocalJson(roomMessage.message, ZegoBroadcastBean.class);
        // Messages that fail to parse or have no type are ignored.
        if (temp != null && !TextUtils.isEmpty(temp.getType())) {
          String type = temp.getType();
          switch (type) {
            case "meetingFinish":
              // Marks the group's voice status as 0 in the message list. The handler is detached
              // before finish and clearAll, so no later events reach this service, and then the
              // overlay closes.
              MessageUtil.setMessageListGroupVoiceStatus(ChatGroupVoiceUtil.getInstance().getGroupId(), 0);
              ToastUtil.showToast(R.string.chat_video_toast_end, Toast.LENGTH_LONG);
              ChatGroupVoiceUtil.getInstance().setChildIZegoEventHandler(null);
              ChatGroupVoiceUtil.getInstance().finish();
              ChatGroupVoiceUtil.getInstance().clearAll();
              close();
              break;
          }
        }
      }
    }
  };

  private void close() {
    try {
      // Both calls share one try, so an exception from removeView also skips stopService.
      // stopService leads to onDestroy, which tries the removal again and ignores the failure.
      windowManager.removeView(displayView);
      stopService(new Intent(AppUtil.getCurrentActivity(), FloatingGroupVideoService.class));
    } catch (Exception e) {
    }
  }

  private void setMuteView() {
    // An enabled microphone shows the mute action, and a disabled one shows the cancel-mute
    // action.
    if (ChatGroupVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableMicrophone()) {
      img_server_mute.setBackgroundResource(R.drawable.ic_server_mute);
      tv_server_mute.setText(R.string.chat_video_mute);
    } else {
      img_server_mute.setBackgroundResource(R.drawable.ic_server_mute_cancel);
      tv_server_mute.setText(R.string.chat_video_mute_cancel);
    }
  }

}
