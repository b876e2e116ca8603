/*
 * Drives the caller's side of a one-to-one voice call: it shows the callee, rings while waiting,
 * and switches to the in-call layout when the callee's stream appears. Call state lives in the
 * shared ChatSingleVoiceUtil instance, so a reopened screen rebuilds itself from it. Room setup
 * waits for the microphone permission result, which calls initData. Two timers run separately: a
 * 500 ms handler loop animates the calling view and shows the no-answer toast, and the view
 * model's one-second counter shows talk time. Cancel, end and float detach this screen's event
 * handler before it closes.
 */
package com.obvolor.shijincollege.ui.chat.singleSendVoice;

import android.app.Activity;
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
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.databinding.ActivitySingleSendVoiceBinding;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.service.FloatingSingleVoiceService;
import com.obvolor.shijincollege.service.ForegroundService;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.utils.ChatSingleVoiceUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;

import org.json.JSONObject;

public class SingleSendVoiceActivity extends BaseActivity<ActivitySingleSendVoiceBinding, SingleSendVoiceViewModel> {
    private final String TAG = "SingleSendVoiceActivity";
    /**
     * Read from the "toUserId" extra, 0 when absent; matched as a decimal string against stream
     * user IDs.
     */
    public int toUserId;
    public String toUserName;
    public String toUserHead;
    /**
     * Ring tone, set only when initData starts a new call and nulled by releaseMedia.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Stays null until initData runs; cancel and end send it to the server.
     */
    private String roomId;
    /**
     * Cycles 0, 1, 2, 0 on each 500 ms tick.
     */
    private int imgIndex = 0;
    /**
     * Checked by timeRunnable before it reposts, so a tick already running when stopTimer is
     * called does not restart the loop.
     */
    private boolean bTimeStop = false;

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        dataBinding.setOnClickListener(this);
        toUserId = getIntent().getIntExtra("toUserId", 0);
        toUserName = getIntent().getStringExtra("toUserName");
        toUserHead = getIntent().getStringExtra("toUserHead");
        // Copies the callee into the shared call state that other screens and later reopenings
        // read.
        ChatSingleVoiceUtil.getInstance().setUserId(toUserId);
        ChatSingleVoiceUtil.getInstance().setUserHead(toUserHead);
        ChatSingleVoiceUtil.getInstance().setUserName(toUserName);
        ChatSingleVoiceUtil.getInstance().setbSend(true);
        // true lets the "calling" toast show when no call is in progress yet.
        initView(true);
        // initData runs only from the permission result, so room creation and ringing wait for the
        // grant.
        checkMicroPermission();

        // Android O and later need startForegroundService; onDestroy stops the service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, ForegroundService.class));
        } else {
            startService(new Intent(this, ForegroundService.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_send_voice;
    }

    @Override
    public void initObserver() {
        viewModel.timeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dataBinding.tvTime.setText(s);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen awake while the call screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes talk time from the shared start time: 10,500 ms elapsed truncates to 10, and the
        // first tick runs at once and shows 11.
        if (ChatSingleVoiceUtil.getInstance().isTalking() && ChatSingleVoiceUtil.getInstance().getStartTime() != 0) {
            viewModel.time = (CommonUtils.getServiceTime() - ChatSingleVoiceUtil.getInstance().getStartTime()) / 1000;
            viewModel.startTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen releases the ring and stops both timers; onRestart restarts only the
        // talk counter.
        releaseMedia();
        stopTimer();
        viewModel.stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopService(new Intent(this, ForegroundService.class));
    }

    /**
     * Rebuilds the layout from shared state: head, name, mute and hands-free icons, then either
     * the in-call buttons with talk time or the cancel button with the calling animation. Runs
     * from init and again on stream additions.
     */
    private void initView(boolean bCalling) {
        Glide.with(this).load(toUserHead).apply(GlideUtil.getInstance().getBigRoundOptions()).into(dataBinding.imgCallHead);
        dataBinding.tvUsernameCalling.setText(toUserName);

        // 初始化静音和 handfree
        if (ChatSingleVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableMicrophone()) {
            // Icons follow the shared stream info, so a reopened screen shows the microphone state
            // set earlier.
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
            // The calling animation stops once talking; the talk counter starts only when a start
            // time is known (non-zero).
            stopTimer();
            dataBinding.btnCancel.setVisibility(View.GONE);
            dataBinding.btnEnd.setVisibility(View.VISIBLE);
            dataBinding.tvTime.setVisibility(View.VISIBLE);
            if (ChatSingleVoiceUtil.getInstance().getStartTime() != 0) {
                viewModel.time = (CommonUtils.getServiceTime() - ChatSingleVoiceUtil.getInstance().getStartTime()) / 1000;
                viewModel.startTimer();
            }
        } else {
            // false, passed after a stream addition, skips the calling toast.
            if (bCalling) {
                ToastUtil.showToastLayout(R.string.chat_video_toast_calling, R.layout.layout_custom_toast_chat);
            }
            startTimer();
            dataBinding.btnCancel.setVisibility(View.VISIBLE);
            dataBinding.btnEnd.setVisibility(View.GONE);
            dataBinding.tvTime.setVisibility(View.GONE);
        }
    }

    public void startTimer() {
        // Clearing pending posts first keeps a single 500 ms loop running; the flag is reset only
        // after that.
        stopTimer();
        bTimeStop = false;
        dataBinding.voiceSingleCallView.setVisibility(View.VISIBLE);
        dataBinding.voiceSingleCallView.start();
        GlobalUtil.getHandler().postDelayed(timeRunnable, 500);
    }

    public void stopTimer() {
        // The flag is set before callbacks are removed, so a tick that is running right now sees
        // it and does not repost.
        bTimeStop = true;
        GlobalUtil.getHandler().removeCallbacks(timeRunnable);
        dataBinding.voiceSingleCallView.stop();
        dataBinding.voiceSingleCallView.setVisibility(View.GONE);
    }

    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            imgIndex++;
            if (imgIndex > 2) {
                imgIndex = 0;
            }
            // 呼叫超过20秒仍未接通时提示一次
            if (ChatSingleVoiceUtil.getInstance().getCallTime() != 0) {
                // Milliseconds since the call began: 21,000 gives 21 > 20 and shows the toast,
                // while 20,999 gives 20 and does not. The flag sits in shared state, so reopening
                // the screen does not repeat it.
                int timeCurrent = (int) (CommonUtils.getServiceTime() - ChatSingleVoiceUtil.getInstance().getCallTime());
                if (timeCurrent / 1000 > 20) {
                    if (!ChatSingleVoiceUtil.getInstance().isbShowLeave()) {
                        ChatSingleVoiceUtil.getInstance().setbShowLeave(true);
                        ToastUtil.showToastLayout(R.string.chat_video_toast_leave, R.layout.layout_custom_toast_chat);
                    }
                }
            }
            if (!bTimeStop)
                GlobalUtil.getHandler().postDelayed(timeRunnable, 500);
        }
    };

    /**
     * Registered in initData through setChildIZegoEventHandler and cleared before the screen
     * closes by button or float.
     */
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {

        @Override
        public void onRoomStateUpdate(String s, ZegoRoomState zegoRoomState, int i, JSONObject jsonObject) {
            // Room state changes are only logged.
            if (zegoRoomState == ZegoRoomState.CONNECTED) {
                LogUtil.d("SingleVideoActivity", "onRoomStateUpdate CONNECTED");
            } else if (zegoRoomState == ZegoRoomState.DISCONNECTED) {
                LogUtil.d("SingleVideoActivity", "onRoomStateUpdate DISCONNECTED");
            }
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            for (ZegoStream stream : streamList) {
                // Only the callee's streams stop the ring, start playback or end the screen.
                if (stream.user.userID.equals("" + toUserId)) {

                    // Any update to the callee's stream stops the ring tone.
                    releaseMedia();
                    ZegoSteamInfoBean zegoSteamInfoBeanNew = GsonUtil.fromLocalJson(stream.extraInfo, ZegoSteamInfoBean.class);
                    if (updateType == ZegoUpdateType.ADD) {
                        ToastUtil.showToastLayout(R.string.chat_video_toast_connect, R.layout.layout_custom_toast_chat);
                        // The callee's audio plays through textureView.
                        ZegoUtil.getInstance().startPlayingStream(stream.streamID, dataBinding.textureView);
                    } else if (updateType == ZegoUpdateType.DELETE) {
                        // The callee's stream was removed: block input, then close after 2 s.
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
            // Runs for an addition of any stream in the list; the layout chosen still depends on
            // the shared talking state.
            if (updateType == ZegoUpdateType.ADD) {
                initView(false);
            }
        }
    };

    /**
     * Runs after the microphone grant. For a new call the room ID joins the prefix, own uid,
     * callee ID and server time with no separators; for example uid 12, callee 34 and time 1000
     * give "singlevoice_12341000". The room is then created and the ring loops.
     */
    private void initData() {
        ChatSingleVoiceUtil.getInstance().setChildIZegoEventHandler(iZegoEventHandler);
        if (!ChatSingleVoiceUtil.getInstance().isTalking()) {
            long timeCurrent = CommonUtils.getServiceTime();
            roomId = "singlevoice_" + UserUtil.getInstance().getUid() + toUserId + timeCurrent;
            ChatSingleVoiceUtil.getInstance().createRoom(roomId);
            mediaPlayer = MediaPlayer.create(this, R.raw.ring);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } else {
            // Reopened from the floating window: the call in progress keeps its room.
            roomId = ChatSingleVoiceUtil.getInstance().getRoomId();
        }
    }

    private void checkMicroPermission() {
        // Request code 2 must match the check in onMyPermissionsResult.
        PermissionUtil.checkPermission(this, 2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_chat_micro));
    }

    private void releaseMedia() {
        // Nulling after release makes repeated calls from stream updates, stop and buttons
        // harmless.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Left empty so the back key does nothing; the screen closes only through cancel, end, float
     * or the callee leaving.
     */
    @Override
    public void onBackPressed() {
    }

    public void showNoClickView() {
        // Freezes talk time, then shows viewClick to cover the buttons. The post runs the
        // visibility change on the handler's thread, whatever thread calls this.
        viewModel.stopTimer();
        GlobalUtil.getHandler().post(new Runnable() {
            @Override
            public void run() {
                dataBinding.viewClick.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Records the call in chat history: it builds a "SingleVoice" list entry and message with
     * serviceText and the talk seconds. It saves both to the database, updates the in-memory list
     * and appends the message to each open SingleChatActivity.
     */
    public void addMessage(String serviceText) {
        FriendBean user = new FriendBean();
        user.setUid(toUserId);
        user.setHead_img(toUserHead);
        user.setUsername(toUserName);
        // The talk seconds are cast from long to int.
        DataBaseMessageListBean messageListBean = MessageUtil.newVoiceMessageList("SingleVoice", 1, serviceText, (int) viewModel.time, user);
        DataBaseMessageBean messageBean = MessageUtil.newVoiceMessage("SingleVoice", 1, serviceText, (int) viewModel.time, user);
        MessageUtil.updateMessageListItemDB(messageListBean);
        MessageUtil.updateMessageListData(messageListBean);
        MessageUtil.addDataMessageDB(messageBean);
        for (Activity activity : AppUtil.getActivities()) {
            if (activity instanceof SingleChatActivity) {
                ((SingleChatActivity) activity).addNewMessage(messageBean);
            }
        }
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.btn_mute) {
            // Toggles first, then reads the new microphone state to pick the toast and icon.
            ChatSingleVoiceUtil.getInstance().mute();
            if (ChatSingleVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableMicrophone()) {
                ToastUtil.showToastLayout(R.string.chat_video_toast_mute_cancel, R.layout.layout_custom_toast_chat);
                dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_voice_mute);
                dataBinding.tvVideoMute.setText(R.string.chat_video_mute);
            } else {
                ToastUtil.showToastLayout(R.string.chat_video_toast_mute, R.layout.layout_custom_toast_chat);
                dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_voice_mute_cancel);
                dataBinding.tvVideoMute.setText(R.string.chat_video_mute_cancel);
            }
        } else if (id == R.id.btn_cancel) {
            // Cancel before answer: the handler is detached, so later room events no longer reach
            // this screen. The shared session ends, the room's cancel is sent, and the screen
            // closes after 2 s.
            addMessage("caller_cancel");
            ToastUtil.showToastLayout(R.string.chat_video_toast_cancel, R.layout.layout_custom_toast_chat);
            releaseMedia();
            ChatSingleVoiceUtil.getInstance().setChildIZegoEventHandler(null);
            ChatSingleVoiceUtil.getInstance().finish();
            ChatSingleVoiceUtil.getInstance().cancelCall(roomId);
            showNoClickView();
            GlobalUtil.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        } else if (id == R.id.btn_end) {
            // Hang up after answering: same as cancel, but singleEnd reports the room and the talk
            // seconds.
            addMessage("success");
            ToastUtil.showToastLayout(R.string.chat_video_toast_end, R.layout.layout_custom_toast_chat);
            releaseMedia();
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
        } else if (id == R.id.btn_hand_free) {
            // Toggles the speaker, then shows the new state.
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
        } else if (id == R.id.btn_float) {
            if (!PermissionUtil.checkFloatPermission(this)) {
                //当前没有权限，跳转到权限设置界面
                Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                // Opens the overlay permission settings for this package and leaves the screen
                // open.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 0);
                return;
            } else {
                // The call stays active in shared state while the floating service takes over;
                // reopening takes the in-progress branch of initData.
                ChatSingleVoiceUtil.getInstance().setChildIZegoEventHandler(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(this, FloatingSingleVoiceService.class));
                } else {
                    startService(new Intent(this, FloatingSingleVoiceService.class));
                }
                finish();
            }
        }
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        // Only the microphone request (code 2) continues into room setup.
        if (requestCode == 2) {
            initData();
        }
    }
}
