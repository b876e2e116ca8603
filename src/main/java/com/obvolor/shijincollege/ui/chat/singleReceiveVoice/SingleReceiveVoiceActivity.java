/*
 * Runs the callee side of a one-to-one voice call. Caller id, name, avatar and room come from
 * intent extras and are copied into the ChatSingleVoiceUtil singleton, which the buttons then
 * drive for answering, refusing, ending, mute, hands-free and the floating window. The layout
 * shows either a ringing state, with a pulsing call view and a looping ringtone, or a talking
 * state, whose duration label is fed by the view model's per-second timer. A Zego event handler,
 * registered on the singleton once the microphone permission result arrives, plays the caller's
 * stream when it appears and closes the screen when it goes away. A foreground service runs for
 * the life of the screen.
 */
package com.obvolor.shijincollege.ui.chat.singleReceiveVoice;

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
import com.obvolor.shijincollege.databinding.ActivitySingleReceiveVoiceBinding;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.service.FloatingSingleVoiceService;
import com.obvolor.shijincollege.service.ForegroundService;
import com.obvolor.shijincollege.utils.ChatSingleVoiceUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;

import org.json.JSONObject;

public class SingleReceiveVoiceActivity extends BaseActivity<ActivitySingleReceiveVoiceBinding, SingleReceiveVoiceViewModel> {
    private final String TAG = SingleReceiveVoiceActivity.class.getSimpleName();

    /**
     * Without a "fromUserId" extra this is 0, and stream filtering then compares user ids against
     * "0".
     */
    public int fromUserId;
    public String fromUserName;
    public String fromUserHead;
    private String roomId;

    private MediaPlayer mediaPlayer;

    private int imgIndex = 0;

    /**
     * Set by stopTimer so that a pulse tick already running does not post the next one.
     */
    private boolean bTimeStop = false;

    @Override
    public void init() {
        ImmersionBar.with(this).init();

        dataBinding.setOnClickListener(this);

        fromUserId = getIntent().getIntExtra("fromUserId", 0);
        fromUserName = getIntent().getStringExtra("fromUserName");
        fromUserHead = getIntent().getStringExtra("fromUserHead");
        roomId = getIntent().getStringExtra("roomId");

        // initView and the click handlers read the call state back from the singleton, so these
        // setters must run before initView. The send flag is cleared here.
        ChatSingleVoiceUtil.getInstance().setUserId(fromUserId);
        ChatSingleVoiceUtil.getInstance().setUserHead(fromUserHead);
        ChatSingleVoiceUtil.getInstance().setUserName(fromUserName);
        ChatSingleVoiceUtil.getInstance().setRoomId(roomId);
        ChatSingleVoiceUtil.getInstance().setbSend(false);

        initView();

        // The ringtone and the Zego handler are set up only in initData, which runs when the
        // result for request code 2 arrives, not here.
        checkMicroPermission();

        // 提高APP的优先级
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(new Intent(this, ForegroundService.class));
        } else {
            startService(new Intent(this, ForegroundService.class));
        }
    }

    @Override
    public void initObserver() {
        // LiveData delivers on the main thread, so the text set from the pool thread's postValue
        // is safe to apply to the view here.
        viewModel.timeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dataBinding.tvTime.setText(s);
            }
        });
    }

    /**
     * The back key is swallowed, so this screen is left only through the buttons or a stream
     * removal.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onResume() {
        super.onResume();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The ringtone is released, the pulse runnable is dropped from the handler, and the view
        // model's task is cancelled. Without that cancel, the task would keep ticking on the
        // shared pool after the screen is gone.
        releaseMedia();

        stopTimer();

        viewModel.stopTimer();

        stopService(new Intent(this, ForegroundService.class));

    }

    /**
     * Runs on create, after answering and when the caller's stream is added, and re-syncs every
     * control from the singleton each time. The icons show the action that is available, so an
     * enabled microphone shows the mute icon.
     */
    private void initView() {
        Glide.with(this)
                .load(fromUserHead)
                .apply(GlideUtil.getInstance().getBigRoundOptions())
                .into(dataBinding.imgCallHead);

        dataBinding.tvUsernameCalling.setText(fromUserName);

        if (ChatSingleVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableMicrophone()) {
            dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_voice_mute);
            dataBinding.tvVideoMute.setText(R.string.chat_video_mute);
        } else {
            dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_voice_mute_cancel);
            dataBinding.tvVideoMute.setText(R.string.chat_video_mute_cancel);
        }

        if (ChatSingleVoiceUtil.getInstance().isbHandFree()) {
            dataBinding.imgHandFree.setBackgroundResource(R.drawable.ic_chat_voice_hf);
            dataBinding.tvVideoHandFree.setText(R.string.chat_video_hf);
        } else {
            dataBinding.imgHandFree.setBackgroundResource(R.drawable.ic_chat_voice_hf_cancel);
            dataBinding.tvVideoHandFree.setText(R.string.chat_video_hf_cancel);
        }

        if (ChatSingleVoiceUtil.getInstance().isTalking()) {
            // Entering the talking state stops and hides the ringing pulse view.
            stopTimer();

            dataBinding.groupCall.setVisibility(View.INVISIBLE);
            dataBinding.groupTalk.setVisibility(View.VISIBLE);
            dataBinding.tvInviteCalling.setVisibility(View.GONE);

            if (ChatSingleVoiceUtil.getInstance().getStartTime() != 0) {
                // The elapsed count is the difference of the two times divided by 1000 and
                // truncated. For example, 1,065,500 minus 1,000,000 gives 65, and the first tick
                // then shows 66. With a start time of 0 no timer runs, so the label stays
                // unchanged.
                viewModel.time = (CommonUtils.getServiceTime() - ChatSingleVoiceUtil.getInstance().getStartTime()) / 1000;
                viewModel.startTimer();
            }

        } else {
            dataBinding.groupCall.setVisibility(View.VISIBLE);
            dataBinding.groupTalk.setVisibility(View.INVISIBLE);
            dataBinding.tvInviteCalling.setVisibility(View.VISIBLE);

            startTimer();
        }

    }

    /**
     * The flag is cleared before the first post, otherwise timeRunnable would stop after a single
     * run.
     */
    public void startTimer() {
        bTimeStop = false;

        dataBinding.voiceSingleCallView.start();

        GlobalUtil.getHandler().postDelayed(timeRunnable, 500);
    }

    /**
     * removeCallbacks drops a pending post, and the flag covers a run that is in progress.
     */
    public void stopTimer() {
        bTimeStop = true;

        GlobalUtil.getHandler().removeCallbacks(timeRunnable);

        dataBinding.voiceSingleCallView.stop();
        dataBinding.voiceSingleCallView.setVisibility(View.GONE);
    }

    /**
     * Re-posts itself every 500 ms while bTimeStop is false. imgIndex cycles 0, 1, 2, 0.
     */
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            imgIndex++;
            if (imgIndex > 2) {
                imgIndex = 0;
            }

            if (!bTimeStop) {
                GlobalUtil.getHandler().postDelayed(timeRunnable, 500);
            }

        }
    };

    private void initData() {
        // Stream and room events for this screen arrive only after this registration; every exit
        // path sets the handler back to null.
        ChatSingleVoiceUtil.getInstance().setChildIZegoEventHandler(iZegoEventHandler);

        // The ringtone plays only while the call is not yet connected, and it loops until
        // releaseMedia.
        if (!ChatSingleVoiceUtil.getInstance().isTalking()) {
            mediaPlayer = MediaPlayer.create(this, R.raw.ring);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
    }

    private void checkMicroPermission() {
        PermissionUtil.checkPermission(this, 2,
                mPermissionGrant, ResUtil.getString(R.string.permission_msg_chat_micro));
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        switch (requestCode) {
            case 2: {
                initData();
                break;
            }
        }
    }

    /**
     * The player is nulled after release, so the repeated calls from the buttons and onDestroy do
     * nothing the second time.
     */
    private void releaseMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Stops the duration count and makes viewClick visible for the two seconds before the delayed
     * finish in each closing path.
     */
    public void showNoClickView() {
        viewModel.stopTimer();
        GlobalUtil.getHandler().post(new Runnable() {
            @Override
            public void run() {
                dataBinding.viewClick.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onMyClick(int id, View v) {
        switch (id) {
            case R.id.btn_mute:
                ChatSingleVoiceUtil.getInstance().mute();

                // mute has already toggled the state, so the value read back here is the new one
                // and the toast names it.
                if (ChatSingleVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableMicrophone()) {
                    ToastUtil.showToastLayout(R.string.chat_video_toast_mute_cancel, R.layout.layout_custom_toast_chat);
                    dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_voice_mute);
                    dataBinding.tvVideoMute.setText(R.string.chat_video_mute);
                } else {
                    ToastUtil.showToastLayout(R.string.chat_video_toast_mute, R.layout.layout_custom_toast_chat);
                    dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_voice_mute_cancel);
                    dataBinding.tvVideoMute.setText(R.string.chat_video_mute_cancel);
                }
                break;

            case R.id.btn_cancel:
                ToastUtil.showToastLayout(R.string.chat_video_toast_end, R.layout.layout_custom_toast_chat);
                releaseMedia();

                // The handler is detached before ending, so no later stream event reaches this
                // closing screen. singleEnd receives the counted seconds from the view model.
                ChatSingleVoiceUtil.getInstance().setChildIZegoEventHandler(null);
                ChatSingleVoiceUtil.getInstance().finish();
                ChatSingleVoiceUtil.getInstance().singleEnd(roomId, viewModel.time);

                showNoClickView();
                GlobalUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);

                break;

            case R.id.btn_hand_free:
                ChatSingleVoiceUtil.getInstance().handFree();
                if (ChatSingleVoiceUtil.getInstance().isbHandFree()) {
                    ToastUtil.showToastLayout(R.string.chat_video_toast_speaker, R.layout.layout_custom_toast_chat);
                    dataBinding.imgHandFree.setBackgroundResource(R.drawable.ic_chat_voice_hf);
                    dataBinding.tvVideoHandFree.setText(R.string.chat_video_hf);
                } else {
                    ToastUtil.showToastLayout(R.string.chat_video_toast_speaker_cancel, R.layout.layout_custom_toast_chat);
                    dataBinding.imgHandFree.setBackgroundResource(R.drawable.ic_chat_voice_hf_cancel);
                    dataBinding.tvVideoHandFree.setText(R.string.chat_video_hf_cancel);
                }
                break;

            case R.id.btn_refuse:
                ToastUtil.showToastLayout(R.string.chat_video_toast_cancel, R.layout.layout_custom_toast_chat);
                releaseMedia();

                ChatSingleVoiceUtil.getInstance().setChildIZegoEventHandler(null);
                // Refusing uses cancelCall instead of finish and singleEnd, and it sends no
                // duration.
                ChatSingleVoiceUtil.getInstance().cancelCall(roomId);

                showNoClickView();
                GlobalUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);

                break;

            case R.id.btn_answer:
                releaseMedia();

                // The call is marked as connected and the room is joined before initView redraws
                // the controls from the singleton.
                ChatSingleVoiceUtil.getInstance().singleConnect(roomId);
                ChatSingleVoiceUtil.getInstance().loginRoom(roomId);

                initView();

                break;

            case R.id.btn_float:
                // Without overlay permission the user is sent to the system overlay settings, and
                // the call stays on this screen.
                if (!PermissionUtil.checkFloatPermission(this)) {
                    //提示用户
                    Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();

                    //引导用户跳转系统设置惹去打开权限。
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 0);
                } else {
                    // The floating service is started before finish. onDestroy then stops only
                    // ForegroundService, the ringtone and the timers.
                    ChatSingleVoiceUtil.getInstance().setChildIZegoEventHandler(null);

                    // 启动 前台Service
                    if (Build.VERSION.SDK_INT >= 26) {
                        startForegroundService(new Intent(this, FloatingSingleVoiceService.class));
                    } else {
                        startService(new Intent(this, FloatingSingleVoiceService.class));
                    }

                    releaseMedia();

                    finish();
                }

                break;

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
            for (ZegoStream stream : streamList) {

                // Only streams from the caller are handled. The id is compared as a string, so
                // fromUserId 42 matches userID "42".
                if (!stream.user.userID.equals("" + fromUserId)) {
                    continue;
                }

                ZegoSteamInfoBean bean = GsonUtil.fromLocalJson(stream.extraInfo, ZegoSteamInfoBean.class);

                if (updateType == ZegoUpdateType.ADD) {

                    ToastUtil.showToastLayout(R.string.chat_video_toast_connect, R.layout.layout_custom_toast_chat);

                    // Plays the caller's stream into textureView, then refreshes the controls.
                    ZegoUtil.getInstance().startPlayingStream(stream.streamID, dataBinding.textureView);

                    initView();
                } else if (updateType == ZegoUpdateType.DELETE) {


                    ToastUtil.showToastLayout(R.string.chat_video_toast_end, R.layout.layout_custom_toast_chat);

                    // When the caller's stream is removed, the screen blocks taps and closes after
                    // 2000 ms, the same as in the end and refuse paths.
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

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_receive_voice;
    }

}
