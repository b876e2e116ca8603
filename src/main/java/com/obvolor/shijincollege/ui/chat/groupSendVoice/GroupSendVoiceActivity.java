/*
 * Runs the screen for an ongoing group voice call: it draws a grid of participants, shows the call
 * title, elapsed time and control states, and handles host and member actions such as mute,
 * mute-all, lock, speaker, floating window, inviting and ending the call. All call state lives in
 * the shared ChatGroupVoiceUtil singleton; this activity reads it in initView and changes it
 * through button handlers. Zego room events reach the activity only after the microphone
 * permission result installs iZegoEventHandler as the child handler. Nearly every event and
 * EventBus refresh ends in initView, which reformats the view model's list; the list observer then
 * lays out the grid.
 */
package com.obvolor.shijincollege.ui.chat.groupSendVoice;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.ActivityGroupSendVoiceBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.model.ZegoBroadcastBean;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.service.FloatingGroupVoiceService;
import com.obvolor.shijincollege.service.ForegroundService;
import com.obvolor.shijincollege.ui.group.callselectmember.GroupCallSelectMemberActivity;
import com.obvolor.shijincollege.utils.ChatGroupVoiceUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The binding is kept as the generic first type parameter and the view model as the second, and
 * both are reached through dataBinding and viewModel from BaseActivity.
 */
public class GroupSendVoiceActivity extends BaseActivity<ActivityGroupSendVoiceBinding, GroupSendVoiceViewModel> {

    private final String TAG = GroupSendVoiceActivity.class.getSimpleName();

    private MediaPlayer mediaPlayer;

    /**
     * Both are created together in initMemberList; the item decoration and the span lookup read
     * them later, so neither may be used before init runs.
     */
    private GridLayoutManager gridLayoutManager;
    private GroupVoiceAdapter adapter;

    /**
     * Sets up the grid before asking for the microphone permission, so the adapter and layout
     * manager already exist when initData later registers the Zego handler and events begin
     * calling initView.
     */
    @Override
    public void init() {
        ImmersionBar.with(this)
                .init();
        dataBinding.setOnClickListener(this);
        initMemberList();
        checkMicroPermission();

        // Marks the group's entry in the message list with status 2 while this screen is open; the
        // exit paths later write 1 or 0 for the same group.
        MessageUtil.setMessageListGroupVoiceStatus(ChatGroupVoiceUtil.getInstance().getGroupId(), 2);
        // From Android O onward a background app must use startForegroundService, so the branch
        // picks the call that the running platform allows; onDestroy stops the same service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, ForegroundService.class));
        } else {
            startService(new Intent(this, ForegroundService.class));
        }
    }

    @Override
    public void initObserver() {
        // The elapsed-time text comes from the view model's timer; the refresh flag is one-shot,
        // so at most one full initView runs per time the view model sets it.
        viewModel.timeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dataBinding.tvTime.setText(s);
                if (viewModel.refresh) {
                    viewModel.refresh = false;
                    initView();
                }
            }
        });
        // Rebuilds the participant list from the view model's data with a center code on each
        // item. Codes 1 to 4 mark the trailing items that spanSizeLookup and TestItemDecoration
        // widen or inset, and 0 marks the rest, so the adapter sees the same layout case.
        viewModel.listLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> arrayListResource) {
                ArrayList<FriendBean> list = new ArrayList<>();
                final int size = arrayListResource.data.size();
                LogUtil.d("listLiveData", "size: " + size);
                for (int i = 0; i < arrayListResource.data.size(); i++) {
                    // Works on clones so that setting the center code does not change the beans
                    // held by the view model or ChatGroupVoiceUtil.
                    FriendBean friendBean = arrayListResource.data.get(i).clone();
                    friendBean.setCenter(0);
                    // For four or fewer members, an odd count gives the lone last item code 1.
                    // Example: 3 members give codes 0, 0, 1.
                    if (size <= 4) {
                        if (size % 2 != 0 && i == size - 1) {
                            friendBean.setCenter(1);
                        }
                    } else {
                        // For five or more members, the remainder mod 3 picks the case. Example: 7
                        // members leave 1, so item 6 gets code 2. Example: 8 members leave 2, so
                        // item 7 gets 3 and item 6 gets 4.
                        final int in = size % 3;
                        if (in == 1) {
                            if (i == size - 1) {
                                friendBean.setCenter(2);
                            }
                        } else if (in == 2) {
                            if (i == size - 1) {
                                friendBean.setCenter(3);
                            } else if (i == size - 2) {
                                friendBean.setCenter(4);
                            }
                        }
                    }
                    list.add(friendBean);
                }
                // The diff callback compares center codes, so a member count change that moves an
                // item into or out of a trailing slot rebinds that item even when its other fields
                // are unchanged.
                adapter.setDiffNewData(list);
                // Four columns with span-2 items give two per row for small calls; six columns
                // with span-2 items give three per row otherwise. spanSizeLookup uses the same
                // thresholds.
                if (size <= 4) {
                    gridLayoutManager.setSpanCount(4);
                } else {
                    gridLayoutManager.setSpanCount(6);
                }


            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_group_send_voice;
    }

    /**
     * Left empty, so the system back button does not close the call screen; leaving goes through
     * the end or floating-window buttons.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * initView runs on every resume so the screen catches up with ChatGroupVoiceUtil changes made
     * while it was hidden, for example in the floating window.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
        // Registration here is paired with unregister in onPause, so REFRESH_GROUP_VOICE events
        // are handled only while the screen is in the foreground.
        EventBus.getDefault().register(this);
        // 在页面加个设置保持屏幕常亮的属性，免得在操作过程中自动锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops the timer and the foreground service started in init; this also runs when the
     * floating-window button finishes the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseMedia();
        viewModel.stopTimer();
        stopService(new Intent(this, ForegroundService.class));
    }

    // ------------------------------------event start-------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case REFRESH_GROUP_VOICE:
                initView();
                break;
        }
    }

    /**
     * Installed on ChatGroupVoiceUtil only by initData and removed (set to null) before any path
     * that finishes or floats the call, so these callbacks stop once the screen gives up control.
     */
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {

        // The state is only logged; every room state change, including DISCONNECTED, ends in a
        // full initView refresh.
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            if (state == ZegoRoomState.CONNECTED) {
                LogUtil.d("SingleVideoActivity", "onRoomStateUpdate CONNECTED");
            } else if (state == ZegoRoomState.DISCONNECTED) {
                LogUtil.d("SingleVideoActivity", "onRoomStateUpdate DISCONNECTED");
            }
            initView();

        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            initView();
        }

        // Sets the mute button from the local stream's microphone flag before initView, which
        // applies the same mapping: microphone on shows the mute icon, off shows the cancel icon.
        @Override
        public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
            super.onRoomExtraInfoUpdate(roomID, roomExtraInfoList);
            ChatGroupVoiceUtil.getInstance().getZegoChatRoomInfoBean();

            if (!ChatGroupVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableMicrophone()) {
                dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_voice_mute_cancel);
                dataBinding.tvVideoMute.setText(R.string.chat_video_mute_cancel);
            } else {
                dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_voice_mute);
                dataBinding.tvVideoMute.setText(R.string.chat_video_mute);
            }

            initView();
        }

        @Override
        public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            super.onRemoteCameraStateUpdate(streamID, state);
            initView();
        }

        @Override
        public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            super.onRemoteMicStateUpdate(streamID, state);
            initView();

        }

        // Sound levels can arrive many times per second, and each one runs formatList and a full
        // header refresh in initView.
        @Override
        public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
            super.onRemoteSoundLevelUpdate(soundLevels);
            initView();
        }

        // Each broadcast is parsed as JSON on its own; a message that fails to parse or has no
        // type is skipped and does not stop the rest of the batch.
        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            super.onIMRecvBroadcastMessage(roomID, messageList);
            for (ZegoBroadcastMessageInfo zegoBroadcastMessageInfo : messageList) {
                ZegoBroadcastBean zegoBroadcastBean = GsonUtil.fromLocalJson(zegoBroadcastMessageInfo.message, ZegoBroadcastBean.class);
                if (zegoBroadcastBean == null || TextUtils.isEmpty(zegoBroadcastBean.getType())) {
                    continue;
                }
                switch (zegoBroadcastBean.getType()) {
                    case "roomClose":
                        break;
                    case "meetingStart":
                        break;
                    // Another party ended the meeting: writes status 0 for the group, detaches
                    // this handler, finishes and clears the shared call state, blocks input, and
                    // closes the screen 2000 ms later so the toast stays visible.
                    case "meetingFinish":
                        MessageUtil.setMessageListGroupVoiceStatus(ChatGroupVoiceUtil.getInstance().getGroupId(), 0);
                        ToastUtil.showToastLayout(R.string.chat_video_toast_end, R.layout.layout_custom_toast_chat);
                        releaseMedia();
                        ChatGroupVoiceUtil.getInstance().setChildIZegoEventHandler(null);
                        ChatGroupVoiceUtil.getInstance().finish();
                        ChatGroupVoiceUtil.getInstance().clearAll();
                        showNoClickView();
                        GlobalUtil.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                        break;
                    // These types are accepted but change nothing on this screen.
                    case "audioSwitchOff":
                        break;
                    case "audioSwitchOn":
                        break;
                    case "videoSwitchOn":
                        break;
                    case "videoSwitchOff":
                        break;
                }
            }

        }
    };

    /**
     * Gives the span width of each grid position, in step with the center codes and the
     * decoration. Example with span count 4 and 3 members: positions 0 and 1 take 2, position 2
     * takes 4. Example with span count 6 and 8 members: positions 6 and 7 take 3 each.
     */
    public GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            gridLayoutManager.getSpanCount();
            // Reads the size from the view model's list, not the adapter's data; the two match
            // only after the list observer has pushed the new list.
            final int size = viewModel.listLiveData.getList().size();
            if (position >= size) {
                return 0;
            }
            if (size <= 4) {
                if (size % 2 != 0) {
                    if (position == size - 1) {
                        return 4;
                    }
                }
                return 2;
            }
            final int in = size % 3;
            if (in == 1) {
                if (position == size - 1) {
                    return 6;
                }
            } else if (in == 2) {
                if (position == size - 2 || position == size - 1) {
                    return 3;
                }
            }
            return 2;
        }
    };

    /**
     * Starts at six columns; the list observer switches the span count on each update depending on
     * the member count.
     */
    private void initMemberList() {
        adapter = new GroupVoiceAdapter(new ArrayList<>());
        dataBinding.recycler.setAdapter(adapter);
        gridLayoutManager = new GridLayoutManager(this, 6);
        dataBinding.recycler.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        dataBinding.recycler.addItemDecoration(new TestItemDecoration());
        adapter.setDiffCallback(new DiffUtil.ItemCallback<FriendBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull FriendBean oldItem, @NonNull FriendBean newItem) {
                // Items match by friend id, so a member keeps its row across updates even when its
                // name, stream or flags change.
                return oldItem.getFriendBeanId() == newItem.getFriendBeanId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull FriendBean oldItem, @NonNull FriendBean newItem) {
                // Any difference in name, camera, microphone, speaking flag, stream id or center
                // code counts as a content change and rebinds the item.
                return oldItem.getMaybeTrueName().equals(newItem.getMaybeTrueName())
                        && oldItem.isEnableCamera() == newItem.isEnableCamera()
                        && oldItem.isEnableMicroPhone() == newItem.isEnableMicroPhone()
                        && oldItem.isbSpeak() == newItem.isbSpeak()
                        && oldItem.getStreamId().equals(newItem.getStreamId())
                        && oldItem.getCenter() == newItem.getCenter();
            }
        });
    }

    /**
     * Pulls everything from ChatGroupVoiceUtil again instead of applying single changes, so
     * calling it repeatedly from events is meant to be harmless.
     */
    private void initView() {
        // Rebuilds the view model's member list, which in turn drives the listLiveData observer
        // and the grid.
        viewModel.formatList();
        final String createUserName = ChatGroupVoiceUtil.getInstance().getCreateUserName();
        final int inviteSize = ChatGroupVoiceUtil.getInstance().getInviteFriendList().size();
        final int joinSize = ChatGroupVoiceUtil.getInstance().getJoinFriendList().size();
        // The title is truncated to 10 characters plus "..." before the counts are added. Example:
        // 3 joined and 2 invited give the suffix "(3/5)", with the total counting both lists.
        final String tempTitle = createUserName + ResUtil.getString(R.string.chat_group_voice_title);
        String s = tempTitle.length() > 10 ? tempTitle.substring(0, 10) + "..." : tempTitle;
        s += "(" + joinSize + "/" + (inviteSize + joinSize) + ")";
        dataBinding.tvTitle.setText(s);

        if (ChatGroupVoiceUtil.getInstance().getZegoChatRoomInfoBean().isLock()) {
            dataBinding.tvLock.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvLock.setVisibility(View.INVISIBLE);
        }

        if (ChatGroupVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableMicrophone()) {
            dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_voice_mute);
            dataBinding.tvVideoMute.setText(R.string.chat_video_mute);
        } else {
            dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_voice_mute_cancel);
            dataBinding.tvVideoMute.setText(R.string.chat_video_mute_cancel);
        }
        if (ChatGroupVoiceUtil.getInstance().isbHandFree()) {
            dataBinding.imgHandFree.setBackgroundResource(R.drawable.ic_chat_voice_hf);
            dataBinding.tvVideoHandFree.setText(R.string.chat_video_hf);
        } else {
            dataBinding.imgHandFree.setBackgroundResource(R.drawable.ic_chat_voice_hf_cancel);
            dataBinding.tvVideoHandFree.setText(R.string.chat_video_hf_cancel);
        }

        // Mute-all and lock are shown only to the call's creator; every other member gets them as
        // GONE.
        if (ChatGroupVoiceUtil.getInstance().getCreateUserId() == UserUtil.getInstance().getUid()) {
            dataBinding.btnMuteAll.setVisibility(View.VISIBLE);
            dataBinding.btnLock.setVisibility(View.VISIBLE);
        } else {
            dataBinding.btnMuteAll.setVisibility(View.GONE);
            dataBinding.btnLock.setVisibility(View.GONE);
        }
        dataBinding.tvTime.setVisibility(View.VISIBLE);
        // The elapsed seconds are recomputed from server time minus the call start. Example: a
        // difference of 65000 ms gives 65. A start time of 0 skips the timer, leaving the text at
        // its last value.
        if (ChatGroupVoiceUtil.getInstance().getStartTime() != 0) {
            viewModel.time = (CommonUtils.getServiceTime() - ChatGroupVoiceUtil.getInstance().getStartTime()) / 1000;
            viewModel.startTimer();
        }
    }

    /**
     * Runs only after the microphone permission result, so no Zego callbacks reach this screen
     * before it is granted.
     */
    private void initData() {
        ChatGroupVoiceUtil.getInstance().setChildIZegoEventHandler(iZegoEventHandler);
    }

    // ------------------------------fun start-----------------------------

    private void back() {
        releaseMedia();
        ChatGroupVoiceUtil.getInstance().finish();
        this.finish();
    }

    // ------------------------------permission start------------------------------

    private void checkMicroPermission() {
        // Request code 2 must match the case in onMyPermissionsResult, or initData never installs
        // the event handler.
        PermissionUtil.checkPermission(this, 2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_chat_micro));
    }

    /**
     * Nulls the field after release so the several exit paths that each call this can run it more
     * than once without releasing twice.
     */
    private void releaseMedia() {
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Stops the timer right away and shows viewClick, which covers the screen and blocks further
     * taps, through a posted Runnable during the 2000 ms before the activity finishes.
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
    public void onMyPermissionsResult(int requestCode) {
        switch (requestCode) {
            case 2:
                initData();
                break;
        }

    }

    /**
     * Each toggle first calls the ChatGroupVoiceUtil action, then reads back the resulting flag to
     * choose the toast and icon, so the UI reflects the state after the change.
     */
    @Override
    public void onMyClick(int id, View v) {
        switch (id) {
            case R.id.btn_mute:
                //回话静音
                if (ChatGroupVoiceUtil.getInstance().getZegoChatRoomInfoBean().isEnableMuteAll()) {
                    ToastUtil.showToastLayout(R.string.chat_video_toast_mute_error, R.layout.layout_custom_toast_chat);
                    return;
                }
                ChatGroupVoiceUtil.getInstance().mute();
                if (ChatGroupVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableMicrophone()) {
                    ToastUtil.showToastLayout(R.string.chat_video_toast_mute_cancel, R.layout.layout_custom_toast_chat);
                    dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_voice_mute);
                    dataBinding.tvVideoMute.setText(R.string.chat_video_mute);
                } else {
                    ToastUtil.showToastLayout(R.string.chat_video_toast_mute, R.layout.layout_custom_toast_chat);
                    dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_voice_mute_cancel);
                    dataBinding.tvVideoMute.setText(R.string.chat_video_mute_cancel);
                }
                initView();
                break;
            case R.id.btn_mute_all:
                //全体静音
                ChatGroupVoiceUtil.getInstance().muteAll();
                if (ChatGroupVoiceUtil.getInstance().getZegoChatRoomInfoBean().isEnableMuteAll()) {
                    ToastUtil.showToastLayout(R.string.chat_video_toast_mute_all, R.layout.layout_custom_toast_chat);
                    dataBinding.imgMuteAll.setBackgroundResource(R.drawable.ic_chat_voice_mute_all_cancel);
                    dataBinding.tvVideoMuteAll.setText(R.string.chat_video_mute_all_cancel);
                } else {
                    ToastUtil.showToastLayout(R.string.chat_video_toast_mute_all_cancel, R.layout.layout_custom_toast_chat);
                    dataBinding.imgMuteAll.setBackgroundResource(R.drawable.ic_chat_voice_mute_all);
                    dataBinding.tvVideoMuteAll.setText(R.string.chat_video_mute_all);
                }

                break;
            case R.id.btn_end:
                //结束
                if (ChatGroupVoiceUtil.getInstance().getCreateUserId() == UserUtil.getInstance().getUid()) {
                    showHostExitDialog();
                } else {
                    showExitDialog();
                }
                break;
            case R.id.btn_lock:
                //锁房 解锁
                ChatGroupVoiceUtil.getInstance().lock();
                if (ChatGroupVoiceUtil.getInstance().getZegoChatRoomInfoBean().isLock()) {
                    ToastUtil.showToastLayout(R.string.chat_video_toast_lock, R.layout.layout_custom_toast_chat);
                    dataBinding.imgLock.setBackgroundResource(R.drawable.ic_chat_voice_lock_cancel);
                    dataBinding.tvVideoLock.setText(R.string.chat_video_lock_cancel);
                } else {
                    ToastUtil.showToastLayout(R.string.chat_video_toast_lock_cancel, R.layout.layout_custom_toast_chat);
                    dataBinding.imgLock.setBackgroundResource(R.drawable.ic_chat_voice_lock);
                    dataBinding.tvVideoLock.setText(R.string.chat_video_lock);
                }
                break;
            case R.id.btn_hand_free:
                //听筒扬声器
                ChatGroupVoiceUtil.getInstance().handFree();
                if (ChatGroupVoiceUtil.getInstance().isbHandFree()) {
                    ToastUtil.showToastLayout(R.string.chat_video_toast_speaker, R.layout.layout_custom_toast_chat);
                    dataBinding.imgHandFree.setBackgroundResource(R.drawable.ic_chat_voice_hf);
                    dataBinding.tvVideoHandFree.setText(R.string.chat_video_hf);
                } else {
                    ToastUtil.showToastLayout(R.string.chat_video_toast_speaker_cancel, R.layout.layout_custom_toast_chat);
                    dataBinding.imgHandFree.setBackgroundResource(R.drawable.ic_chat_voice_hf_cancel);
                    dataBinding.tvVideoHandFree.setText(R.string.chat_video_hf_cancel);
                }

                break;
            case R.id.btn_float:
                //浮窗
                if (!PermissionUtil.checkFloatPermission(this)) {
                    Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 0);
                } else {
                    ChatGroupVoiceUtil.getInstance().setChildIZegoEventHandler(null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(new Intent(this, FloatingGroupVoiceService.class));
                    } else {
                        startService(new Intent(this, FloatingGroupVoiceService.class));
                    }
                    this.finish();
                }
                break;
            case R.id.btn_add:
                //邀请成员
                if (ChatGroupVoiceUtil.getInstance().getZegoChatRoomInfoBean().isLock()) {
                    ToastUtil.showToastLayout(R.string.chat_video_toast_lock, R.layout.layout_custom_toast_chat);
                    return;
                }
                // Passes every joined and invited member to the picker already selected and with
                // bCancel set to false, together with the room and group ids, and marks it as a
                // voice call that is not a new one.
                Intent intent = new Intent(this, GroupCallSelectMemberActivity.class);
                ArrayList<GroupBean.MemberDTO> groupMember = new ArrayList<>();
                for (FriendBean friendBean : ChatGroupVoiceUtil.getInstance().getJoinFriendList()) {
                    GroupBean.MemberDTO memberDTO = new GroupBean.MemberDTO();
                    memberDTO.setUid(friendBean.getFriendBeanId());
                    memberDTO.setUsername(friendBean.getUsername());
                    memberDTO.setHead_img(friendBean.getHead_img());
                    memberDTO.setSelected(true);
                    memberDTO.setbCancel(false);
                    groupMember.add(memberDTO);
                }
                // Iterates the invite list while holding its monitor, so code that synchronizes on
                // the same list cannot change it mid-loop.
                synchronized (ChatGroupVoiceUtil.getInstance().getInviteFriendList()) {
                    for (FriendBean friendBean : ChatGroupVoiceUtil.getInstance().getInviteFriendList()) {
                        GroupBean.MemberDTO memberDTO = new GroupBean.MemberDTO();
                        memberDTO.setUid(friendBean.getFriendBeanId());
                        memberDTO.setUsername(friendBean.getUsername());
                        memberDTO.setHead_img(friendBean.getHead_img());
                        memberDTO.setSelected(true);
                        memberDTO.setbCancel(false);
                        groupMember.add(memberDTO);
                    }
                }
                intent.putParcelableArrayListExtra("groupMember", groupMember);
                intent.putExtra("roomId", ChatGroupVoiceUtil.getInstance().getRoomId());
                intent.putExtra("groupId", ChatGroupVoiceUtil.getInstance().getGroupId());
                intent.putExtra("isVideo", false);
                intent.putExtra("isCreate", false);
                startActivityForResult(intent, 2022);
                break;
        }
    }

    /**
     * Both entries use 0 as their first constructor argument; the listener only checks whether the
     * selected id is 0.
     */
    private void showHostExitDialog() {
        ArrayList<DialogBottomSelectBtnBean> datas = new ArrayList<>();
        datas.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.chat_voice_host_exit)));
        datas.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.chat_voice_host_end), R.color.txt_fe5219));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, datas);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int id) {
                // id 0 only leaves via end(). Any other id broadcasts meeting finish to the room,
                // writes status 1, and calls groupAllEnd instead of groupEnd, which is the only
                // difference from end().
                if (id == 0) {
                    end();
                } else {
                    ZegoUtil.getInstance().sendBroadcastMeetingFinish(ChatGroupVoiceUtil.getInstance().getRoomId());
                    MessageUtil.setMessageListGroupVoiceStatus(ChatGroupVoiceUtil.getInstance().getGroupId(), 1);
                    ToastUtil.showToastLayout(R.string.chat_video_toast_end, R.layout.layout_custom_toast_chat);
                    releaseMedia();
                    ChatGroupVoiceUtil.getInstance().setChildIZegoEventHandler(null);
                    ChatGroupVoiceUtil.getInstance().finish();
                    ChatGroupVoiceUtil.getInstance().groupAllEnd();
                    showNoClickView();
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);

                }
            }
        });
        dialog.show();
    }

    private void showExitDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.chat_voice_group_finish);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick((v, id) -> {
            customDialog.dismiss();
            end();
        });
        customDialog.show();
    }

    /**
     * Ends only the local participation: writes status 1, detaches the handler, finishes the
     * shared call, calls groupEnd, blocks input, and finishes the activity after 2000 ms.
     */
    private void end() {
        MessageUtil.setMessageListGroupVoiceStatus(ChatGroupVoiceUtil.getInstance().getGroupId(), 1);
        ToastUtil.showToastLayout(R.string.chat_video_toast_end, R.layout.layout_custom_toast_chat);
        releaseMedia();
        ChatGroupVoiceUtil.getInstance().setChildIZegoEventHandler(null);
        ChatGroupVoiceUtil.getInstance().finish();
        ChatGroupVoiceUtil.getInstance().groupEnd();
        showNoClickView();
        GlobalUtil.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);

    }

    /**
     * Adds a 1 px gap on each side of every cell, and padding to the trailing cells that
     * spanSizeLookup widens, so those cells look centered instead of stretched.
     */
    public class TestItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            final int childAdapterPosition = parent.getChildAdapterPosition(view);
            gridLayoutManager.getSpanCount();
            // Uses the adapter's own data size, which is the list that was last diffed in,
            // matching the positions RecyclerView reports.
            final int size = adapter.getData().size();

            final int width = parent.getWidth();

            outRect.bottom = 1;
            outRect.right = 1;
            outRect.top = 1;
            outRect.left = 1;

            if (size <= 4) {
                if (size % 2 != 0) {
                    // With an odd count of four or fewer, the last cell spans the full row;
                    // quarter-width insets on both sides leave it half wide and centered. Example:
                    // parent width 1000 gives 250 on each side. A single member is excluded and
                    // fills the row.
                    if (childAdapterPosition == size - 1 && size!=1) {
                        outRect.left = width / 4;
                        outRect.right = width / 4;
                    }
                }
            } else {
                final int in = size % 3;
                if (in == 1) {
                    // With a remainder of 1, the last cell spans all six columns; one third of the
                    // width on each side leaves a centered cell one third wide, like the cells in
                    // the rows above.
                    if (childAdapterPosition == size - 1) {
                        outRect.left = width / 3;
                        outRect.right = width / 3;
                    }
                } else if (in == 2) {
                    // With a remainder of 2, the last two cells each span half the row; a sixth of
                    // the width on the outer side of each trims them to about a third. Example:
                    // width 1200 leaves each cell 600 − 200 = 400, placed together in the middle.
                    if (childAdapterPosition == size - 2) {
                        outRect.left = width / 6;
                    } else if (childAdapterPosition == size - 1) {
                        outRect.right = width / 6;
                    }
                }
            }


        }
    }
}
