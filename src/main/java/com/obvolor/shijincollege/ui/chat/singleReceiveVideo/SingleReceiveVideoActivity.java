/*
 * Runs the receiving side of a one-to-one video call. It copies the caller's id, name, avatar and
 * room id from the launching intent into the ChatSingleVoiceUtil singleton, which holds the shared
 * call state (mic, camera, speaker, front camera, talking, main view, start time). It then asks
 * for camera and microphone permission in sequence, and only after that registers the Zego event
 * handler and starts the ringtone. Each button and Zego callback changes the singleton first and
 * then calls initView, which redraws the whole screen from that state. Ending, refusing or the
 * caller's stream going away all share one path: show the viewClick overlay, then finish two
 * seconds later.
 */
package com.obvolor.shijincollege.ui.chat.singleReceiveVideo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.ActivitySingleReceiveVideoBinding;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.service.FloatingSingleVideoService;
import com.obvolor.shijincollege.service.ForegroundService;
import com.obvolor.shijincollege.utils.ChatSingleVoiceUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;

import org.json.JSONObject;

public class SingleReceiveVideoActivity extends BaseActivity<ActivitySingleReceiveVideoBinding, SingleReceiveVideoViewModel> {

    /**
     * Tag string kept in a field; the log calls below pass their own literal tag instead of this
     * one.
     */
    private final String TAG = "SingleReceiveVideoActivity";
    /**
     * Caller's user id from the intent extra, defaulting to 0. It is compared as a decimal string
     * against Zego stream user ids and builds the remote stream id "singlevoice_" + id.
     */
    public int fromUserId;
    public String fromUserName, fromUserHead;
    private String roomId;

    /**
     * Counter that timeRunnable cycles through 0, 1, 2 while the ringing animation runs.
     */
    private int imgIndex = 0;
    // 来电铃声
    private MediaPlayer mediaPlayer;

    /**
     * Set by stopTimer so that a timeRunnable pass already running does not post itself again
     * after removeCallbacks.
     */
    private boolean bTimeStop = false;
    /**
     * Self-reposting tick every 500 ms on the global handler. It advances imgIndex 0→1→2→0 and
     * reposts only while bTimeStop is false, so after stopTimer at most the current pass finishes.
     */
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            imgIndex++;
            if (imgIndex>2){
                imgIndex=0;
            }
            if (!bTimeStop) {
                GlobalUtil.getHandler().postDelayed(timeRunnable, 500);
            }
        }
    };

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        dataBinding.setOnClickListener(this);
        fromUserId = getIntent().getIntExtra("fromUserId", 0);
        fromUserName = getIntent().getStringExtra("fromUserName");
        fromUserHead = getIntent().getStringExtra("fromUserHead");
        roomId = getIntent().getStringExtra("roomId");

        ChatSingleVoiceUtil.getInstance().setUserId(fromUserId);
        ChatSingleVoiceUtil.getInstance().setUserHead(fromUserHead);
        ChatSingleVoiceUtil.getInstance().setUserName(fromUserName);
        ChatSingleVoiceUtil.getInstance().setRoomId(roomId);
        ChatSingleVoiceUtil.getInstance().setbSend(false);
        ChatSingleVoiceUtil.getInstance().setbVideo(true);


        initView();
        // Starts the permission chain: camera with request 0, then microphone with request 2, then
        // initData. Until the chain reaches initData, no event handler is registered and no
        // ringtone plays.
        checkCameraPermission();
        //开启前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, ForegroundService.class));
        } else {
            startService(new Intent(this, ForegroundService.class));
        }
    }

    @Override
    public void initObserver() {
        viewModel.timeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dataBinding.tvTalkTime.setText(fromUserName + "  " + s);
            }
        });
    }


    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.btn_mute) {
            ChatSingleVoiceUtil.getInstance().mute();
            if (ChatSingleVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableMicrophone()) {
                ToastUtil.showToastLayout(R.string.chat_video_toast_mute_cancel, R.layout.layout_custom_toast_chat);
                dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_video_mute);
                dataBinding.tvVideoMute.setText(R.string.chat_video_mute);
            } else {
                ToastUtil.showToastLayout(R.string.chat_video_toast_mute, R.layout.layout_custom_toast_chat);
                dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_video_mute_cancel);
                dataBinding.tvVideoMute.setText(R.string.chat_video_mute_cancel);
            }
        } else if (id == R.id.btn_camera) {
            ChatSingleVoiceUtil.getInstance().camera();
            if (ChatSingleVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableCamera()) {
                ToastUtil.showToastLayout(R.string.chat_video_toast_camera, R.layout.layout_custom_toast_chat);
                dataBinding.imgCamera.setBackgroundResource(R.drawable.ic_chat_video_camera_cancel);
                dataBinding.tvVideoCamera.setText(R.string.chat_video_camera);
            } else {
                ToastUtil.showToastLayout(R.string.chat_video_toast_camera_cancel, R.layout.layout_custom_toast_chat);
                dataBinding.imgCamera.setBackgroundResource(R.drawable.ic_chat_video_camera);
                dataBinding.tvVideoCamera.setText(R.string.chat_video_camera_cancel);
            }
            // Camera on/off changes which views show preview or avatar, so the full layout is
            // redrawn, not just the button.
            initView();
        } else if (id == R.id.btn_camera_change) {
            ChatSingleVoiceUtil.getInstance().cameraChange();
            if (ChatSingleVoiceUtil.getInstance().isbFront()) {
                ToastUtil.showToastLayout(R.string.chat_video_toast_camera_front, R.layout.layout_custom_toast_chat);
                dataBinding.btnCameraChange.setBackgroundResource(R.drawable.btn_chat_video_camera_front);
            } else {
                ToastUtil.showToastLayout(R.string.chat_video_toast_camera_back, R.layout.layout_custom_toast_chat);
                dataBinding.btnCameraChange.setBackgroundResource(R.drawable.btn_chat_video_camera_back);
            }
        } else if (id == R.id.group_sec) {
            // Swaps which side is the main view (isbSelfMain), so initView must re-bind preview
            // and remote stream to the other TextureViews.
            ChatSingleVoiceUtil.getInstance().secChange();
            initView();
        } else if (id == R.id.btn_end) {
            ToastUtil.showToastLayout(R.string.chat_video_toast_end, R.layout.layout_custom_toast_chat);
            // Ringtone release and handler detach come before finish/singleEnd, so no Zego
            // callback can redraw this screen while it is closing. singleEnd receives the view
            // model's elapsed seconds.
            releaseMedia();
            ChatSingleVoiceUtil.getInstance().setChildIZegoEventHandler(null);
            ChatSingleVoiceUtil.getInstance().finish();
            ChatSingleVoiceUtil.getInstance().singleEnd(roomId, viewModel.time);
            showNoClickView();
            // The two-second delay lets the toast show while the overlay from showNoClickView is
            // visible.
            GlobalUtil.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        } else if (id == R.id.btn_hand_free) {
            ChatSingleVoiceUtil.getInstance().handFree();
            if (ChatSingleVoiceUtil.getInstance().isbHandFree()) {
                ToastUtil.showToastLayout(R.string.chat_video_toast_speaker, R.layout.layout_custom_toast_chat);
                dataBinding.imgHandFree.setBackgroundResource(R.drawable.ic_chat_video_hf);
                dataBinding.tvVideoHandFree.setText(R.string.chat_video_hf);
            } else {
                ToastUtil.showToastLayout(R.string.chat_video_toast_speaker_cancel, R.layout.layout_custom_toast_chat);
                dataBinding.imgHandFree.setBackgroundResource(R.drawable.ic_chat_video_hf_cancel);
                dataBinding.tvVideoHandFree.setText(R.string.chat_video_hf_cancel);
            }
        } else if (id == R.id.btn_refuse) {
            // Declining before answering takes the same teardown path as ending, but calls
            // cancelCall on the room instead of finish/singleEnd.
            ToastUtil.showToastLayout(R.string.chat_video_toast_cancel, R.layout.layout_custom_toast_chat);
            releaseMedia();
            ChatSingleVoiceUtil.getInstance().setChildIZegoEventHandler(null);
            ChatSingleVoiceUtil.getInstance().cancelCall(roomId);
            showNoClickView();
            GlobalUtil.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        } else if (id == R.id.btn_answer) {
            // Stops the ring, reports the connection for the room, then joins the Zego room.
            // initView redraws from whatever isTalking now reports.
            releaseMedia();
            ChatSingleVoiceUtil.getInstance().singleConnect(roomId);
            ChatSingleVoiceUtil.getInstance().loginRoom(roomId);
            initView();
        } else if (id == R.id.btn_float) {
            // Without overlay permission, the system overlay settings screen for this package
            // opens, and the call stays on this screen.
            boolean fb = PermissionUtil.checkFloatPermission(this);
            if (!fb) {
                Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                Intent intent1 = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent1, 0);
            } else {
                // The on-screen position of textureView2 (the small window) is stored as the float
                // window's starting X/Y, so the floating service can place its window there.
                int[] location = {0, 0};
                dataBinding.textureView2.getLocationOnScreen(location);
                ChatSingleVoiceUtil.getInstance().setFloatX(location[0]);
                ChatSingleVoiceUtil.getInstance().setFloatY(location[1]);
                // The handler is detached before the activity finishes, so later Zego events are
                // no longer sent to this activity's views.
                ChatSingleVoiceUtil.getInstance().setChildIZegoEventHandler(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(this, FloatingSingleVideoService.class));
                } else {
                    startService(new Intent(this, FloatingSingleVideoService.class));
                }
                releaseMedia();
                finish();
            }
        }
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        if (requestCode == 0) {
            PermissionUtil.checkPermission(this, 2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_chat_micro));
        } else if (requestCode == 2) {
            initData();
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_receive_video;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the display awake while the call screen is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseMedia is safe to repeat because it clears the field. Both timers are stopped so
        // no handler posts reach views after destruction.
        releaseMedia();
        stopTimer();
        viewModel.stopTimer();
        stopService(new Intent(this, ForegroundService.class));
    }

    /**
     * Rebuilds every control from the singleton. In the ringing state it shows the caller avatar,
     * the answer/refuse group and the animated call view. In the talking state it shows the talk
     * group and timer, and places local preview and remote stream according to isbSelfMain.
     */
    private void initView() {
        if (ChatSingleVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableMicrophone()) {
            dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_video_mute);
            dataBinding.tvVideoMute.setText(R.string.chat_video_mute);
        } else {
            dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_video_mute_cancel);
            dataBinding.tvVideoMute.setText(R.string.chat_video_mute_cancel);
        }
        if (ChatSingleVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableCamera()) {
            dataBinding.imgCamera.setBackgroundResource(R.drawable.ic_chat_video_camera_cancel);
            dataBinding.tvVideoCamera.setText(R.string.chat_video_camera);
        } else {
            dataBinding.imgCamera.setBackgroundResource(R.drawable.ic_chat_video_camera);
            dataBinding.tvVideoCamera.setText(R.string.chat_video_camera_cancel);
        }
        if (ChatSingleVoiceUtil.getInstance().isbFront()) {
            dataBinding.btnCameraChange.setBackgroundResource(R.drawable.btn_chat_video_camera_front);
        } else {
            dataBinding.btnCameraChange.setBackgroundResource(R.drawable.btn_chat_video_camera_back);
        }
        if (ChatSingleVoiceUtil.getInstance().isbHandFree()) {
            dataBinding.imgHandFree.setBackgroundResource(R.drawable.ic_chat_video_hf);
            dataBinding.tvVideoHandFree.setText(R.string.chat_video_hf);
        } else {
            dataBinding.imgHandFree.setBackgroundResource(R.drawable.ic_chat_video_hf_cancel);
            dataBinding.tvVideoHandFree.setText(R.string.chat_video_hf_cancel);
        }
        // Switching to talking stops the ringing animation and hides its view, which startTimer
        // does not make visible again.
        if (ChatSingleVoiceUtil.getInstance().isTalking()) {
            stopTimer();
            dataBinding.btnCameraChange.setVisibility(View.VISIBLE);
            dataBinding.imgCallHead.setVisibility(View.GONE);
            dataBinding.tvUsernameCalling.setVisibility(View.GONE);
            dataBinding.groupCall.setVisibility(View.INVISIBLE);
            dataBinding.groupTalk.setVisibility(View.VISIBLE);
            dataBinding.tvInviteCalling.setVisibility(View.GONE);
            dataBinding.tvTalkTime.setVisibility(View.VISIBLE);
            dataBinding.groupSec.setVisibility(View.VISIBLE);
            // When self is main, the large textureView shows the local preview and the small
            // textureView2 plays the remote stream. Otherwise the two are swapped. A side whose
            // camera is off shows a round avatar and the "camera closed" text in place of its
            // video.
            if (ChatSingleVoiceUtil.getInstance().isbSelfMain()) {
                Glide.with(this).load(UserUtil.getInstance().getHeadImg()).dontAnimate().apply(GlideUtil.getInstance().getNormalOptions()).into(dataBinding.imgBlur);
                if (ChatSingleVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableCamera()) {
                    dataBinding.imgBlur.setVisibility(View.GONE);
                    dataBinding.viewShadowTop.setVisibility(View.VISIBLE);
                    dataBinding.viewShadowBottom.setVisibility(View.VISIBLE);
                    dataBinding.imgCameraHead.setVisibility(View.GONE);
                    dataBinding.tvCameraClose.setVisibility(View.GONE);
                    dataBinding.textureView.setVisibility(View.VISIBLE);
                    ZegoUtil.getInstance().startPreview(dataBinding.textureView);
                } else {
                    dataBinding.imgBlur.setVisibility(View.VISIBLE);
                    dataBinding.viewShadowTop.setVisibility(View.GONE);
                    dataBinding.viewShadowBottom.setVisibility(View.GONE);
                    Glide.with(this).load(UserUtil.getInstance().getUserHead()).apply(GlideUtil.getInstance().getBigRoundOptions()).into(dataBinding.imgCameraHead);
                    dataBinding.imgCameraHead.setVisibility(View.VISIBLE);
                    dataBinding.tvCameraClose.setVisibility(View.VISIBLE);
                    dataBinding.textureView.setVisibility(View.GONE);
                }
                if (ChatSingleVoiceUtil.getInstance().getOtherZegoSteamInfoBean().isEnableCamera()) {
                    dataBinding.imgCameraHead2.setVisibility(View.GONE);
                    dataBinding.tvCameraClose2.setVisibility(View.GONE);
                    dataBinding.textureView2.setVisibility(View.VISIBLE);
                    // Remote stream ids follow "singlevoice_" + caller id; for caller 42 this
                    // gives "singlevoice_42".
                    ZegoUtil.getInstance().startPlayingStream("singlevoice_" + fromUserId, dataBinding.textureView2);
                } else {
                    Glide.with(this).load(fromUserHead).apply(GlideUtil.getInstance().getBigRoundOptions()).into(dataBinding.imgCameraHead2);
                    dataBinding.imgCameraHead2.setVisibility(View.VISIBLE);
                    dataBinding.tvCameraClose2.setVisibility(View.VISIBLE);
                    dataBinding.textureView2.setVisibility(View.GONE);
                }
            } else {
                Glide.with(this).load(fromUserHead).dontAnimate().apply(GlideUtil.getInstance().getNormalOptions()).into(dataBinding.imgBlur);
                if (ChatSingleVoiceUtil.getInstance().getOtherZegoSteamInfoBean().isEnableCamera()) {
                    dataBinding.imgBlur.setVisibility(View.GONE);
                    dataBinding.viewShadowTop.setVisibility(View.VISIBLE);
                    dataBinding.viewShadowBottom.setVisibility(View.VISIBLE);
                    dataBinding.imgCameraHead.setVisibility(View.GONE);
                    dataBinding.tvCameraClose.setVisibility(View.GONE);
                    dataBinding.textureView.setVisibility(View.VISIBLE);
                    ZegoUtil.getInstance().startPlayingStream("singlevoice_" + fromUserId, dataBinding.textureView);
                } else {
                    dataBinding.imgBlur.setVisibility(View.VISIBLE);
                    dataBinding.viewShadowTop.setVisibility(View.GONE);
                    dataBinding.viewShadowBottom.setVisibility(View.GONE);
                    Glide.with(this).load(fromUserHead).apply(GlideUtil.getInstance().getBigRoundOptions()).into(dataBinding.imgCameraHead);
                    dataBinding.imgCameraHead.setVisibility(View.VISIBLE);
                    dataBinding.tvCameraClose.setVisibility(View.VISIBLE);
                    dataBinding.textureView.setVisibility(View.GONE);
                }
                if (ChatSingleVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableCamera()) {
                    dataBinding.imgCameraHead2.setVisibility(View.GONE);
                    dataBinding.tvCameraClose2.setVisibility(View.GONE);
                    dataBinding.textureView2.setVisibility(View.VISIBLE);
                    ZegoUtil.getInstance().startPreview(dataBinding.textureView2);
                } else {
                    Glide.with(this).load(UserUtil.getInstance().getUserHead()).apply(GlideUtil.getInstance().getBigRoundOptions()).into(dataBinding.imgCameraHead2);
                    dataBinding.imgCameraHead2.setVisibility(View.VISIBLE);
                    dataBinding.tvCameraClose2.setVisibility(View.VISIBLE);
                    dataBinding.textureView2.setVisibility(View.GONE);
                }
            }
            // A start time of 0 means no connection time has been recorded, so the clock is not
            // started.
            if (ChatSingleVoiceUtil.getInstance().getStartTime() != 0) {
                // Elapsed seconds are taken from server time minus the recorded start in
                // milliseconds. For example, (1,065,000 − 1,000,000) / 1000 = 65, so the view
                // model's count begins at 65 instead of 0. This also covers reopening the screen
                // mid-call.
                long time = (CommonUtils.getServiceTime() - ChatSingleVoiceUtil.getInstance().getStartTime()) / 1000;
                viewModel.time = time;
                viewModel.startTimer();
            }
        } else {
            Glide.with(this).load(fromUserHead).apply(GlideUtil.getInstance().getBigRoundOptions()).into(dataBinding.imgCallHead);
            dataBinding.btnCameraChange.setVisibility(View.GONE);
            dataBinding.tvUsernameCalling.setText(fromUserName);
            dataBinding.imgCallHead.setVisibility(View.VISIBLE);
            dataBinding.tvUsernameCalling.setVisibility(View.VISIBLE);
            dataBinding.groupCall.setVisibility(View.VISIBLE);
            dataBinding.groupTalk.setVisibility(View.INVISIBLE);
            dataBinding.tvInviteCalling.setVisibility(View.VISIBLE);
            dataBinding.tvTalkTime.setVisibility(View.GONE);
            dataBinding.imgCameraHead.setVisibility(View.GONE);
            dataBinding.tvCameraClose.setVisibility(View.GONE);
            dataBinding.groupSec.setVisibility(View.GONE);
            // While ringing, the large textureView stays visible even though no preview or stream
            // is bound to it in this branch.
            dataBinding.textureView.setVisibility(View.VISIBLE);
            startTimer();
        }
    }

    /**
     * Clears the stop flag before posting, otherwise the first tick would not repost.
     */
    public void startTimer() {
        bTimeStop = false;
        dataBinding.voiceSingleCallView.start();
        GlobalUtil.getHandler().postDelayed(timeRunnable, 500);
    }

    /**
     * Sets the flag before removeCallbacks so that a tick already running cannot schedule another
     * one.
     */
    public void stopTimer() {
        bTimeStop = true;
        GlobalUtil.getHandler().removeCallbacks(timeRunnable);
        dataBinding.voiceSingleCallView.stop();
        dataBinding.voiceSingleCallView.setVisibility(View.GONE);
    }


    /**
     * Registered with the singleton only in initData, and replaced by null on end, refuse and
     * float. Only streams whose user id string equals the caller id are handled.
     */
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            if (state == ZegoRoomState.CONNECTED) {
                LogUtil.d("SingleVideoActivity", "onRoomStateUpdate CONNECTED");
            } else if (state == ZegoRoomState.DISCONNECTED) {
                LogUtil.d("SingleVideoActivity", "onRoomStateUpdate DISCONNECTED");
            }
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            for (ZegoStream stream : streamList) {
                // Zego user ids are strings, so the int caller id is turned into its decimal text
                // for the comparison.
                if (stream.user.userID.equals("" + fromUserId)) {
                    ZegoSteamInfoBean bean = GsonUtil.fromLocalJson(stream.extraInfo, ZegoSteamInfoBean.class);
                    if (updateType == ZegoUpdateType.ADD) {
                        ToastUtil.showToastLayout(R.string.chat_video_toast_connect, R.layout.layout_custom_toast_chat);
                        // When the caller's stream is added, it plays into the large view at once.
                        // initView then redraws from the singleton, which may bind the views
                        // again.
                        ZegoUtil.getInstance().startPlayingStream(stream.streamID, dataBinding.textureView);
                        initView();
                    } else if (updateType == ZegoUpdateType.DELETE) {
                        ToastUtil.showToastLayout(R.string.chat_video_toast_end, R.layout.layout_custom_toast_chat);
                        showNoClickView();
                        GlobalUtil.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    }
                }
            }
        }

        @Override
        public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            super.onRemoteCameraStateUpdate(streamID, state);
            // Any remote camera change redraws the whole screen, so avatar and video placeholders
            // follow the other side's camera state.
            initView();
        }
    };

    private void initData() {
        ChatSingleVoiceUtil.getInstance().setChildIZegoEventHandler(iZegoEventHandler);
        // Rings only when the call is not already connected. For example, when the screen is
        // reopened during a call, no ringtone plays.
        if (!ChatSingleVoiceUtil.getInstance().isTalking()) {

            // R.raw.ring loops until releaseMedia runs on answer, end, refuse, float or destroy.
            mediaPlayer = MediaPlayer.create(this, R.raw.ring);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
    }

    private void checkCameraPermission() {
        PermissionUtil.checkPermission(this, 0, mPermissionGrant,
                ResUtil.getString(R.string.permission_msg_chat_camera));
    }

    private void releaseMedia() {
        // Null check and reset make repeated calls harmless; several click paths and onDestroy all
        // call it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void showNoClickView() {
        // Stops the call clock first, so the shown time does not keep running during the
        // two-second wait before finish.
        viewModel.stopTimer();
        // The visibility change is posted to the global handler rather than applied directly, so
        // it runs there after the current click or callback returns.
        GlobalUtil.getHandler().post(new Runnable() {
            @Override
            public void run() {
                dataBinding.viewClick.setVisibility(View.VISIBLE);
            }
        });
    }

}
