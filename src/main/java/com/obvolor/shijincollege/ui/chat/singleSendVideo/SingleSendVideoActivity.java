/*
 * Runs the caller's side of a one-to-one video call. init stores the callee from the intent in the
 * ChatSingleVoiceUtil singleton, draws the screen from that singleton's state, and starts a
 * permission chain: camera (code 0), then microphone (code 2), then initData. initData either
 * creates a room and plays a looping ring, or reuses the room of a call already in progress. The
 * Zego handler installed there reacts to the callee's stream: it redraws through initView, or
 * closes the screen after two seconds. The buttons change call settings through the singleton,
 * cancel or end the call and log it as a chat message, or hand the call to a floating-window
 * service.
 */
package com.obvolor.shijincollege.ui.chat.singleSendVideo;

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
import com.obvolor.shijincollege.databinding.ActivitySingleSendVideoBinding;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.service.FloatingSingleVideoService;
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
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;

import org.json.JSONObject;

public class SingleSendVideoActivity extends BaseActivity<ActivitySingleSendVideoBinding, SingleSendVideoViewModel> {

    private final String TAG = SingleSendVideoActivity.class.getSimpleName();
    /**
     * Callee details read from the intent in init; toUserId falls back to 0 when the extra is
     * absent.
     */
    public int toUserId;
    public String toUserName;
    public String toUserHead;
    /**
     * Set only in initData, either built fresh or taken from the singleton, and later passed to
     * cancelCall or singleEnd.
     */
    private String roomId;
    /**
     * Looping ring tone created in initData; releaseMedia frees it and sets it back to null, so
     * calling it again does nothing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Advanced by timeRunnable on each tick, cycling 0, 1, 2, 0.
     */
    private int imgIndex = 0;
    /**
     * Set by stopTimer so a timeRunnable pass already running does not post itself again.
     */
    private boolean bTimeStop = false;

    /**
     * The callee details go into the singleton before initView runs, because initView and the
     * event handler read call state back from the singleton, not from these fields. On Android 8.0
     * and later, a service started from an app that will call startForeground must be started with
     * startForegroundService, hence the version check.
     */
    @Override
    public void init() {
        ImmersionBar.with(this).init();
        dataBinding.setOnClickListener(this);
        toUserId = getIntent().getIntExtra("toUserId", 0);
        toUserName = getIntent().getStringExtra("toUserName");
        toUserHead = getIntent().getStringExtra("toUserHead");

        ChatSingleVoiceUtil.getInstance().setUserId(toUserId);
        ChatSingleVoiceUtil.getInstance().setUserHead(toUserHead);
        ChatSingleVoiceUtil.getInstance().setUserName(toUserName);
        ChatSingleVoiceUtil.getInstance().setbSend(true);
        ChatSingleVoiceUtil.getInstance().setbVideo(true);

        // true lets initView show the "calling" toast; every later redraw passes false.
        initView(true);

        // initData waits until both permission steps come back through onMyPermissionsResult, so
        // no room exists and no ring plays before then.
        checkCameraPermission();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, ForegroundService.class));
        } else {
            startService(new Intent(this, ForegroundService.class));
        }
    }

    @Override
    public void initObserver() {
        // The view model emits the formatted talk time; the callee's name plus two spaces is put
        // in front of it.
        viewModel.timeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String time) {
                dataBinding.tvTalkTime.setText(toUserName + "  " + time);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen awake for as long as the call screen is in the foreground.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Redraws from singleton state, which may have changed while the activity was stopped.
        // Through initView this restarts either the ringing loop or the talk clock, both of which
        // onStop halted.
        initView(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the ring, the ringing animation loop and the talk clock. The call itself stays in
        // the singleton, and onRestart brings the display back.
        releaseMedia();
        stopTimer();
        viewModel.stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the service started in init.
        stopService(new Intent(this, ForegroundService.class));
    }

    @Override
    public void onBackPressed() {
        // Back is disabled while a call is in progress
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_send_video;
    }

    /**
     * Rebuilds the whole screen from the singleton, so it is safe to call repeatedly, from
     * onRestart, Zego events and button clicks. First it sets the four toggle icons, then either
     * the in-call layout or the ringing layout. In the camera pair, the enabled state uses the
     * _cancel drawable, the opposite pairing from the microphone; onMyClick uses the same mapping.
     */
    private void initView(boolean bFirst) {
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


        // In-call layout: the ringing loop stops, the caller card and cancel button are hidden,
        // and the end button, clocks and group_sec tap target are shown.
        if (ChatSingleVoiceUtil.getInstance().isTalking()) {
            stopTimer();

            dataBinding.imgCallHead.setVisibility(View.GONE);
            dataBinding.tvUsernameName.setVisibility(View.GONE);
            dataBinding.tvUsernameCalling.setVisibility(View.GONE);
            dataBinding.btnCancel.setVisibility(View.GONE);

            dataBinding.btnEnd.setVisibility(View.VISIBLE);
            dataBinding.tvTime.setVisibility(View.VISIBLE);
            dataBinding.tvTalkTime.setVisibility(View.VISIBLE);
            dataBinding.groupSec.setVisibility(View.VISIBLE);

            // isbSelfMain decides which feed fills the large textureView. When true, the local
            // preview goes there and the callee goes to textureView2; otherwise the two are
            // swapped. The blurred background uses the head image of whoever is in the large view.
            if (ChatSingleVoiceUtil.getInstance().isbSelfMain()) {
                Glide.with(this)
                        .load(UserUtil.getInstance().getHeadImg())
                        .dontAnimate()
                        .apply(GlideUtil.getInstance().getNormalOptions())
                        .into(dataBinding.imgBlur);
                // When a camera is off, its texture view is hidden and that user's head image with
                // a "camera closed" label takes its place.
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

                    // The callee's stream id is "singlevoice_" followed by their id, so callee 42
                    // is played from "singlevoice_42".
                    ZegoUtil.getInstance().startPlayingStream("singlevoice_" + toUserId, dataBinding.textureView2);
                } else {
                    Glide.with(this).load(toUserHead).apply(GlideUtil.getInstance().getBigRoundOptions()).into(dataBinding.imgCameraHead2);
                    dataBinding.imgCameraHead2.setVisibility(View.VISIBLE);
                    dataBinding.tvCameraClose2.setVisibility(View.VISIBLE);
                    dataBinding.textureView2.setVisibility(View.GONE);
                }
            } else {
                Glide.with(this)
                        .load(toUserHead)
                        .dontAnimate()
                        .apply(GlideUtil.getInstance().getNormalOptions())
                        .into(dataBinding.imgBlur);
                if (ChatSingleVoiceUtil.getInstance().getOtherZegoSteamInfoBean().isEnableCamera()) {
                    dataBinding.imgBlur.setVisibility(View.GONE);
                    dataBinding.viewShadowTop.setVisibility(View.VISIBLE);
                    dataBinding.viewShadowBottom.setVisibility(View.VISIBLE);
                    dataBinding.imgCameraHead.setVisibility(View.GONE);
                    dataBinding.tvCameraClose.setVisibility(View.GONE);
                    dataBinding.textureView.setVisibility(View.VISIBLE);
                    ZegoUtil.getInstance().startPlayingStream("singlevoice_" + toUserId, dataBinding.textureView);
                } else {
                    dataBinding.imgBlur.setVisibility(View.VISIBLE);
                    dataBinding.viewShadowTop.setVisibility(View.GONE);
                    dataBinding.viewShadowBottom.setVisibility(View.GONE);
                    Glide.with(this).load(toUserHead).apply(GlideUtil.getInstance().getBigRoundOptions()).into(dataBinding.imgCameraHead);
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

            // A start time of 0 means the call has not started, and the clock is left alone.
            // Otherwise elapsed whole seconds are rebuilt from server time: start 1,000,000 ms and
            // now 1,065,500 ms gives 65 s, and the clock resumes from there.
            if (ChatSingleVoiceUtil.getInstance().getStartTime() != 0) {
                viewModel.time = (CommonUtils.getServiceTime() - ChatSingleVoiceUtil.getInstance().getStartTime()) / 1000;
                viewModel.startTimer();
            }
        } else {
            // Ringing layout: the local preview fills the large view only when the engine exists
            // and the camera is on.
            if (ZegoUtil.getInstance().engine != null) {
                if (ChatSingleVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableCamera()) {
                    dataBinding.viewShadowTop.setVisibility(View.VISIBLE);
                    dataBinding.viewShadowBottom.setVisibility(View.VISIBLE);
                    dataBinding.textureView.setVisibility(View.VISIBLE);
                    ZegoUtil.getInstance().startPreview(dataBinding.textureView);
                } else {
                    dataBinding.viewShadowTop.setVisibility(View.GONE);
                    dataBinding.viewShadowBottom.setVisibility(View.GONE);
                    dataBinding.textureView.setVisibility(View.GONE);
                }
            }

            // The toast appears only on the first render, so onRestart and event redraws do not
            // repeat it.
            if (bFirst)
                ToastUtil.showToastLayout(R.string.chat_video_toast_calling, R.layout.layout_custom_toast_chat);

            startTimer();
            dataBinding.tvUsernameCalling.setText(R.string.chat_video_toast_calling);
            Glide.with(this).load(toUserHead).apply(GlideUtil.getInstance().getBigRoundOptions()).into(dataBinding.imgCallHead);
            dataBinding.tvUsernameName.setText(toUserName);
            dataBinding.imgCallHead.setVisibility(View.VISIBLE);
            dataBinding.tvUsernameName.setVisibility(View.VISIBLE);
            dataBinding.tvUsernameCalling.setVisibility(View.GONE);
            dataBinding.btnCancel.setVisibility(View.VISIBLE);

            dataBinding.btnEnd.setVisibility(View.GONE);
            dataBinding.tvTime.setVisibility(View.GONE);
            dataBinding.tvTalkTime.setVisibility(View.GONE);
            dataBinding.imgCameraHead.setVisibility(View.GONE);
            dataBinding.tvCameraClose.setVisibility(View.GONE);
            dataBinding.groupSec.setVisibility(View.GONE);
        }
    }

    /**
     * Removing any queued run first keeps at most one timeRunnable chain alive. The first tick
     * comes 500 ms later, alongside the ringing animation.
     */
    public void startTimer() {
        stopTimer();
        bTimeStop = false;
        dataBinding.voiceSingleCallView.setVisibility(View.VISIBLE);
        dataBinding.voiceSingleCallView.start();
        GlobalUtil.getHandler().postDelayed(timeRunnable, 500);
    }

    /**
     * removeCallbacks drops a queued run, and the flag stops a run already under way from
     * reposting itself; both are needed to end the loop.
     */
    public void stopTimer() {
        bTimeStop = true;
        GlobalUtil.getHandler().removeCallbacks(timeRunnable);
        dataBinding.voiceSingleCallView.stop();
        dataBinding.voiceSingleCallView.setVisibility(View.GONE);
    }

    /**
     * Ticks every 500 ms while ringing. The flag is stored on the singleton, so the "callee may be
     * away" toast appears at most once per call, even across restarts.
     */
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            imgIndex++;
            if (imgIndex > 2) {
                imgIndex = 0;
            }

            // The cast applies to the millisecond difference before the division. With callTime
            // 10,000, now 31,000 gives 21 > 20 and shows the toast, while now 30,000 gives 20 and
            // does not.
            if (ChatSingleVoiceUtil.getInstance().getCallTime() != 0
                    && (int) (CommonUtils.getServiceTime() - ChatSingleVoiceUtil.getInstance().getCallTime()) / 1000 > 20
                    && !ChatSingleVoiceUtil.getInstance().isbShowLeave()) {
                ChatSingleVoiceUtil.getInstance().setbShowLeave(true);
                ToastUtil.showToastLayout(R.string.chat_video_toast_leave, R.layout.layout_custom_toast_chat);
            }
            if (!bTimeStop)
                GlobalUtil.getHandler().postDelayed(timeRunnable, 500);
        }
    };

    /**
     * Reached only after both permissions are handled. The handler is registered first so room
     * events for this call reach this screen.
     */
    private void initData() {
        ChatSingleVoiceUtil.getInstance().setChildIZegoEventHandler(iZegoEventHandler);
        if (!ChatSingleVoiceUtil.getInstance().isTalking()) {
            long time = CommonUtils.getServiceTime();
            // Own uid, callee id and server time are joined with no separator: uid 7, callee 42,
            // time 1700 give "singlevoice_7421700".
            roomId = "singlevoice_" + UserUtil.getInstance().getUid() + toUserId + time;

            ChatSingleVoiceUtil.getInstance().createRoom(roomId);

            // The ring loops until releaseMedia, which runs on any stream update from the callee,
            // on cancel or end, and in onStop.
            mediaPlayer = MediaPlayer.create(this, R.raw.ring);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();

            if (ChatSingleVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableCamera()) {
                dataBinding.textureView.setVisibility(View.VISIBLE);
                ZegoUtil.getInstance().startPreview(dataBinding.textureView);
            } else {
                dataBinding.textureView.setVisibility(View.GONE);
            }
        } else {
            // Reopened from the floating window: the call in progress keeps its room.
            roomId = ChatSingleVoiceUtil.getInstance().getRoomId();
        }
    }


    /**
     * Installed on the singleton by initData and removed on cancel, end or float, so after that
     * point events no longer touch these views.
     */
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            // Only logs; connection changes do not alter the screen.
            if (state == ZegoRoomState.CONNECTED) {
                LogUtil.d("SingleVideoActivity", "onRoomStateUpdate CONNECTED");
            } else if (state == ZegoRoomState.DISCONNECTED) {
                LogUtil.d("SingleVideoActivity", "onRoomStateUpdate DISCONNECTED");
            }
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            // Only streams whose user id, as a string, equals toUserId are acted on; any such
            // update stops the ring.
            for (ZegoStream stream : streamList) {
                if (stream.user.userID.equals(toUserId + "")) {
                    releaseMedia();
                    final ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(stream.extraInfo, ZegoSteamInfoBean.class);
                    if (updateType == ZegoUpdateType.ADD) {
                        ToastUtil.showToastLayout(R.string.chat_video_toast_connect, R.layout.layout_custom_toast_chat);
                        // The callee's stream first goes to the large textureView; the initView
                        // call that follows then lays the views out according to the singleton's
                        // state.
                        ZegoUtil.getInstance().startPlayingStream(stream.streamID, dataBinding.textureView);
                    } else if (updateType == ZegoUpdateType.DELETE) {
                        ToastUtil.showToastLayout(R.string.chat_video_toast_end, R.layout.layout_custom_toast_chat);

                        // The screen ignores input and closes after two seconds, giving the "call
                        // ended" toast time to show.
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

            // Redraws on any ADD, including streams from other users in the room.
            if (updateType == ZegoUpdateType.ADD) {
                initView(false);
            }
        }

        // Redraws so the callee's side switches between live video and the head image placeholder.
        @Override
        public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            super.onRemoteCameraStateUpdate(streamID, state);
            initView(false);
        }
    };

    /**
     * Stops the ring, ends the call in the singleton, then closes the screen.
     */
    private void back() {
        releaseMedia();
        ChatSingleVoiceUtil.getInstance().finish();
        finish();
    }

    private void checkCameraPermission() {
        // Request code 0 is the camera step; onMyPermissionsResult advances the chain.
        PermissionUtil.checkPermission(this, 0, mPermissionGrant,
                ResUtil.getString(R.string.permission_msg_chat_camera));
    }

    /**
     * Each code moves one step: code 0 asks for the microphone with code 2, and code 2 starts the
     * call. Any other code is ignored.
     */
    @Override
    public void onMyPermissionsResult(int reqCode) {
        switch (reqCode) {
            case 0:
                PermissionUtil.checkPermission(this, 2, mPermissionGrant,
                        ResUtil.getString(R.string.permission_msg_chat_micro));

                break;
            case 2:
                initData();
                break;
            default:
                break;
        }
    }

    private void releaseMedia() {
        // The null check and reset make repeated calls harmless.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Freezes the talk clock and shows the viewClick overlay for the two seconds before finish.
     * The visibility change is posted through the global handler, so it runs on that handler's
     * thread rather than the caller's.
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

    /**
     * Records the call in chat history under the callee. One status and duration go into both a
     * list entry and a message: the list entry is saved to the database and to the in-memory list,
     * the message is added to the database, and each open SingleChatActivity gets it appended.
     * Duration is viewModel.time truncated to int.
     */
    public void addMessage(String status) {
        FriendBean friendBean = new FriendBean();
        friendBean.setUid(toUserId);
        friendBean.setHead_img(toUserHead);
        friendBean.setUsername(toUserName);
        DataBaseMessageListBean messageListBean = MessageUtil.newVoiceMessageList("SingleVideo", 1, status,
                (int) viewModel.time, friendBean);
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.newVoiceMessage("SingleVideo", 1, status,
                (int) viewModel.time, friendBean);
        MessageUtil.updateMessageListItemDB(messageListBean);
        MessageUtil.updateMessageListData(messageListBean);
        MessageUtil.addDataMessageDB(dataBaseMessageBean);
        for (Activity ac : AppUtil.getActivities()) {
            if (ac instanceof SingleChatActivity) {
                ((SingleChatActivity) ac).addNewMessage(dataBaseMessageBean);
            }
        }
    }

    /**
     * Each toggle calls the singleton first, then reads back the new state to choose the toast and
     * icon, so the screen always shows the singleton's state, not an assumed flip.
     */
    @Override
    public void onMyClick(int id, View view) {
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

            // A camera change swaps live video and placeholders, so only a full redraw is correct
            // here.
            initView(false);
            return;
        } else if (id == R.id.btn_camera_change) {
            ChatSingleVoiceUtil.getInstance().cameraChange();
            if (ChatSingleVoiceUtil.getInstance().isbFront()) {
                ToastUtil.showToastLayout(R.string.chat_video_toast_camera_front,
                        R.layout.layout_custom_toast_chat);
                dataBinding.btnCameraChange.setBackgroundResource(R.drawable.btn_chat_video_camera_front);
            } else {
                ToastUtil.showToastLayout(R.string.chat_video_toast_camera_back,
                        R.layout.layout_custom_toast_chat);
                dataBinding.btnCameraChange.setBackgroundResource(R.drawable.btn_chat_video_camera_back);
            }
            return;
        } else if (id == R.id.group_sec) {
            // Swaps which user fills the large view, then redraws.
            ChatSingleVoiceUtil.getInstance().secChange();
            initView(false);
            return;
        } else if (id == R.id.btn_cancel) {
            // The message is logged before the clock is frozen. The handler is detached before the
            // call is torn down, so the teardown's own stream events cannot start a second delayed
            // finish.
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
            return;
        } else if (id == R.id.btn_end) {
            // Same teardown as cancel, but the call is logged as "success" and singleEnd receives
            // the talked seconds.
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
            return;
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
        } else if (id == R.id.btn_float) {
            if (PermissionUtil.checkFloatPermission(this)) {
                // textureView2's on-screen position is stored as the floating window's starting
                // point, then the handler is detached and the floating service takes over while
                // this screen closes.
                int[] location = {0, 0};
                dataBinding.textureView2.getLocationOnScreen(location);
                ChatSingleVoiceUtil.getInstance().setFloatX(location[0]);
                ChatSingleVoiceUtil.getInstance().setFloatY(location[1]);

                ChatSingleVoiceUtil.getInstance().setChildIZegoEventHandler(null);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(this, FloatingSingleVideoService.class));
                } else {
                    startService(new Intent(this, FloatingSingleVideoService.class));
                }
                finish();
                return;
            } else {
                // Without overlay permission, a short toast is shown and the system
                // overlay-permission page for this package is opened; the call stays on this
                // screen.
                Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 0);
            }
            return;
        }
    }
}
