/*
 * Runs the screen for a group video call: a grid of participant tiles, or one participant
 * enlarged, plus the call controls. Nearly all call state lives in the ChatGroupVoiceUtil
 * singleton. initView re-reads that state and redraws the whole screen. It runs on resume, on
 * EventBus refreshes, on clicks and on almost every room callback from iZegoEventHandler. The view
 * model's listLiveData feeds the tile adapter, and the grid layout reads the same list size to
 * size and center the tiles. Leaving, dissolving or a remote "meetingFinish" message all tear down
 * the call, block input with an overlay, and close the screen two seconds later.
 */
package com.obvolor.shijincollege.ui.chat.groupsendvideo;

import android.content.DialogInterface;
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.ActivityGroupSendVideoBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.model.ZegoBroadcastBean;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.service.FloatingGroupVideoService;
import com.obvolor.shijincollege.service.ForegroundService;
import com.obvolor.shijincollege.ui.group.callselectmember.GroupCallSelectMemberActivity;
import com.obvolor.shijincollege.utils.ChatGroupVoiceUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.GlideUtil;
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
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 群组视频通话界面
 */
public class GroupSendVideoActivity extends BaseActivity<ActivityGroupSendVideoBinding, GroupSendVideoViewModel> {
    private final String TAG = GroupSendVideoActivity.class.getSimpleName();
    /**
     * Only releaseMedia touches this player; it releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer;

    /**
     * The tile adapter and its grid layout manager are used together by the list observer,
     * TestItemDecoration and spanSizeLookup, so the span count and tile sizes always come from the
     * same list size.
     */
    private GroupVideoAdapter adapter;
    private GridLayoutManager gridLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_send_video;
    }

    /**
     * Builds the tile list before any data can arrive, then starts the permission chain, marks the
     * group's entry in the message list as in a call, and starts ForegroundService.
     * startForegroundService is used from API 26 (O) on, and plain startService below that.
     */
    @Override
    public void init() {
        ImmersionBar.with(this).init();
        dataBinding.setOnClickListener(this);
        initMemberList();
        // Request code 2 is the microphone check. When it reports back, onMyPermissionsResult asks
        // for the camera with code 0, and only that second result calls initData to attach the
        // room event handler.
        checkMicroPermission();
        // 设置状态为通话中
        MessageUtil.setMessageListGroupVoiceStatus(ChatGroupVoiceUtil.getInstance().getGroupId(), 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, ForegroundService.class));
        } else {
            startService(new Intent(this, ForegroundService.class));
        }
    }

    @Override
    public void initObserver() {
        // Each timer tick updates the clock text. The first tick after the view model sets refresh
        // also forces one full initView, and the flag is cleared so this happens only once per
        // setting.
        viewModel.timeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String aString) {
                dataBinding.tvTime.setText(aString);

                if (viewModel.refresh) {
                    viewModel.refresh = false;
                    initView();
                }
            }
        });
        // Turns each new member list into a copy in which every bean carries a center code. That
        // code tells the adapter how the tile is placed: 0 is normal; 1 is the last tile of an odd
        // list of up to 4; 2 is a last tile alone on its row; 3 and 4 are the last and
        // second-to-last tiles of a shared final row.
        viewModel.listLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> resource) {
                ArrayList<FriendBean> list = new ArrayList<>();
                int size = resource.data.size();
                for (int i = 0; i < resource.data.size(); i++) {
                    // Each item goes through clone() before setCenter is called. The center values
                    // are therefore set on the objects handed to the adapter, not on the beans
                    // inside resource.data.
                    FriendBean bean = resource.data.get(i).clone();
                    bean.setCenter(0);
                    // Up to 4 members sit two per row. For example, with 3 members the third gets
                    // code 1 and is later centered on its own row.
                    if (size <= 4) {
                        if (size % 2 != 0) {
                            // 如果是奇数，最后一个居中
                            if (i == size - 1) {
                                bean.setCenter(1);
                            }
                        }
                    } else {
                        // With more than 4 members there are three tiles per row. A remainder of 1
                        // leaves one tile alone (for example 7 members: code 2 on index 6). A
                        // remainder of 2 leaves two tiles (for example 5 members: code 4 on index
                        // 3, code 3 on index 4). A remainder of 0 leaves every code at 0.
                        int operation = size % 3;
                        if (operation == 1) {
                            // 最后一个剧中，显示双排
                            if (i == size - 1) {
                                bean.setCenter(2);
                            }
                        } else if (operation == 2) {
                            // 最后两个剧中,单排
                            if (i == size - 1) {
                                bean.setCenter(3);
                            } else if (i == size - 2) {
                                bean.setCenter(4);
                            }
                        }
                    }
                    list.add(bean);
                }
                // A 4-span grid with tiles of span 2 gives two per row. A 6-span grid with tiles
                // of span 2 gives three per row. spanSizeLookup returns spans that assume exactly
                // these counts.
                if (size <= 4) {
                    gridLayoutManager.setSpanCount(4);
                } else {
                    gridLayoutManager.setSpanCount(6);
                }
                // The diff callback from initMemberList decides which tiles rebind. A change in a
                // tile's center code alone is enough to rebind it.
                adapter.setDiffNewData(list);
            }
        });
    }

    @Override
    public void onResume() {
        // Redraws from the shared call state, because it may have changed while the screen was
        // paused. The screen is also kept awake for as long as it is in front.
        super.onResume();
        initView();
        // Registration here is paired with unregistration in onPause. REFRESH_GROUP_VOICE events
        // are therefore handled only while the screen is resumed, and the subscriber is never
        // registered twice.
        EventBus.getDefault().register(this);
        // 屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, stops the call timer and stops the ForegroundService started in
        // init.
        releaseMedia();
        viewModel.stopTimer();
        stopService(new Intent(this, ForegroundService.class));

    }

    /**
     * Only REFRESH_GROUP_VOICE is handled; every other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case REFRESH_GROUP_VOICE:
                initView();
                break;
        }
    }

    private void initMemberList() {
        // The adapter starts empty and is filled by the listLiveData observer through
        // setDiffNewData.
        adapter = new GroupVideoAdapter(new ArrayList<>());

        // initView runs on every remote sound-level update, so tiles are rebound often. Turning
        // off change animations and giving changes zero duration keeps those rebinds from
        // cross-fading.
        RecyclerView.ItemAnimator animator = dataBinding.recycler.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        animator.setChangeDuration(0);
        dataBinding.recycler.setAdapter(adapter);
        // The grid starts with 6 spans until the first list arrives and the observer picks 4 or 6.
        gridLayoutManager = new GridLayoutManager(this, 6);
        dataBinding.recycler.setLayoutManager(gridLayoutManager);

        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        dataBinding.recycler.addItemDecoration(new TestItemDecoration());
        // Two tiles are the same participant when their friend ids match. Their contents are equal
        // only when the name, camera, microphone, speaking flag, stream id and center code all
        // match, so a change in any one of these rebinds the tile.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<FriendBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull FriendBean oldItem, @NonNull FriendBean newItem) {
                return oldItem.getFriendBeanId() == newItem.getFriendBeanId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull FriendBean oldItem, @NonNull FriendBean newItem) {
                return oldItem.getMaybeTrueName().equals(newItem.getMaybeTrueName()) &&
                        oldItem.isEnableCamera() == newItem.isEnableCamera() &&
                        oldItem.isEnableMicroPhone() == newItem.isEnableMicroPhone()
                        && oldItem.isbSpeak() == newItem.isbSpeak()
                        && oldItem.getStreamId().equals(newItem.getStreamId())
                        && oldItem.getCenter() == newItem.getCenter();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int position) {
                // Tapping a tile with no stream id does nothing. Otherwise that member becomes the
                // main-screen id, and initView hides the grid and shows them enlarged.
                FriendBean bean = (FriendBean) baseQuickAdapter.getData().get(position);
                if (TextUtils.isEmpty(bean.getStreamId())) {
                    return;
                }
                ChatGroupVoiceUtil.getInstance().setMainScreenId(bean.getFriendBeanId());
                initView();
            }
        });
    }

    /**
     * Adds the inset that centers the leftover tiles chosen by spanSizeLookup. The span gives a
     * tile its width, and the left and right insets here shrink and place it inside that width.
     */
    public class TestItemDecoration extends RecyclerView.ItemDecoration {

        // size为奇数时，最后一个居中
        // 余数为2时，最后两个左右居中
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int mSpanCount = gridLayoutManager.getSpanCount();
            int size = adapter.getData().size();
            int parentWidth = parent.getWidth();

            // Every tile gets a 1-pixel gap on each side before any centering inset is added.
            outRect.bottom = 1;
            outRect.right = 1;
            outRect.top = 1;
            outRect.left = 1;

            // A single tile (size 1) gets no inset and so fills the full 4-span row. With 3 tiles,
            // the third spans all 4 columns and gets a quarter of the parent width on each side,
            // which leaves a half-width tile in the middle.
            if (size <= 4) {
                if (size % 2 != 0) {
                    // 如果是奇数，最后一个居中
                    if (position == size - 1 && size != 1) {
                        outRect.right = outRect.left = parentWidth / 4;
                    }
                }
            } else {
                int operation = size % 3;
                if (operation == 1) {
                    // 最后一个剧中，显示双排
                    if (position == size - 1) {
                        // For example, with 7 tiles the last spans all 6 columns and gets a third
                        // of the parent width on each side. That leaves it one third wide, the
                        // same as the tiles above it, in the center.
                        outRect.right = outRect.left = parentWidth / 3;
                    }
                } else if (operation == 2) {
                    //最后两个剧中,单排
                    if (position == size - 1) {
                        // For example, with 5 tiles the last two each span half the row. The left
                        // one gets a sixth of the width on its left and the right one a sixth on
                        // its right, so each is a third wide and the pair sits together in the
                        // middle.
                        outRect.right = parentWidth / 6;
                    } else if (position == size - 2) {
                        outRect.left = parentWidth / 6;
                    }
                }
            }
        }
    }

    /**
     * Gives each position its column span. It reads the size of the view model's list, while
     * TestItemDecoration reads the adapter's data size.
     */
    public GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            int mSpanCount = gridLayoutManager.getSpanCount();
            // Positions beyond the list get a span of 0.
            int size = viewModel.listLiveData.getList().size();
            //当前列表总数 不大于 position的时候，return 0
            if (position >= size) {
                return 0;
            }
            //当前列表总数 不大于 4 的时候处理
            if (size <= 4) {
                //当前列表总数为 奇数的时候   剧中
                if (size % 2 != 0) {
                    // With an odd count of up to 4, the last tile takes all 4 spans, a full row.
                    // Every other tile takes 2, half a row.
                    if (position == size - 1) {
                        return 4;
                    }
                    return 2;
                }
                return 2;
            }
            int operation = size % 3;
            if (operation == 1) {
                // 最后一个剧中，显示双排
                if (position == size - 1) {
                    // A remainder of 1 gives the final tile the whole 6-span row.
                    return 6;
                }
            } else if (operation == 2) {
                //最后两个剧中,单排
                if (position == size - 1 || position == size - 2) {
                    // A remainder of 2 gives the final two tiles 3 spans each, splitting the last
                    // row. Everything else spans 2, a third of a row.
                    return 3;
                }
            }
            return 2;
        }
    };

    /**
     * Rebuilds the entire screen from ChatGroupVoiceUtil and UserUtil. It does not depend on which
     * event caused the call, so calling it extra times only repeats the same work. It first asks
     * the view model to rebuild the member list.
     */
    private void initView() {
        viewModel.formatList();
        String createUserName = ChatGroupVoiceUtil.getInstance().getCreateUserName();
        // size counts invited members and size1 counts joined members. The title shows joined over
        // joined plus invited; for example, 3 joined and 2 invited gives "(3/5)".
        int size = ChatGroupVoiceUtil.getInstance().getInviteFriendList().size();
        int size1 = ChatGroupVoiceUtil.getInstance().getJoinFriendList().size();
        String groupName = createUserName + ResUtil.getString(R.string.chat_group_video_title);
        // The creator name plus the title text is cut to its first 10 characters, with "..."
        // added, before the count is appended.
        if (groupName.length() > 10) {
            groupName = groupName.substring(0, 10) + "...";
        }
        groupName += "(" + size1 + "/" + (size + size1) + ")";
        // The text is set only when it differs, because initView can run many times a second from
        // sound-level updates.
        if (!dataBinding.tvTitle.getText().equals(groupName)) {
            dataBinding.tvTitle.setText(groupName);
        }

        if (ChatGroupVoiceUtil.getInstance().getZegoChatRoomInfoBean().isLock()) {
            dataBinding.tvLock.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvLock.setVisibility(View.INVISIBLE);
        }
        if (ChatGroupVoiceUtil.getInstance().isbHandFree()) {
            dataBinding.imgHandFree.setImageResource(R.drawable.ic_group_video_hand_free);
        } else {
            dataBinding.imgHandFree.setImageResource(R.drawable.ic_group_video_hand_free_cancel);
        }
        // The icon shows the action a tap would take. When the microphone is on, the mute drawable
        // and text are shown.
        if (ChatGroupVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableMicrophone()) {
            dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_video_mute);
            dataBinding.tvVideoMute.setText(R.string.chat_video_mute);
        } else {
            dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_video_mute_cancel);
            dataBinding.tvVideoMute.setText(R.string.chat_video_mute_cancel);
        }
        if (ChatGroupVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableCamera()) {
            dataBinding.imgCamera.setBackgroundResource(R.drawable.ic_chat_video_camera_cancel);
            dataBinding.tvVideoCamera.setText(R.string.chat_video_camera_cancel);
        } else {
            dataBinding.imgCamera.setBackgroundResource(R.drawable.ic_chat_video_camera);
            dataBinding.tvVideoCamera.setText(R.string.chat_video_camera);
        }

        // 只有房主能全体静音和锁定房间
        if (ChatGroupVoiceUtil.getInstance().getCreateUserId() == (UserUtil.getInstance().getUid())) {
            // Only the room creator, matched by user id, sees the mute-all and lock buttons.
            dataBinding.btnMuteAll.setVisibility(View.VISIBLE);
            dataBinding.btnLock.setVisibility(View.VISIBLE);
        } else {
            dataBinding.btnMuteAll.setVisibility(View.GONE);
            dataBinding.btnLock.setVisibility(View.GONE);
        }

        dataBinding.tvTime.setVisibility(View.VISIBLE);
        if (ChatGroupVoiceUtil.getInstance().getStartTime() != 0) {
            // The elapsed call time is rebuilt from CommonUtils.getServiceTime() minus the shared
            // start time, divided by 1000. For example, a difference of 65000 gives 65. A start
            // time of 0 leaves the timer alone.
            viewModel.time = (CommonUtils.getServiceTime() - ChatGroupVoiceUtil.getInstance().getStartTime()) / 1000;
            viewModel.startTimer();
        }

        // A non-zero main-screen id switches from the tile grid to one enlarged participant, and 0
        // switches back to the grid.
        if (ChatGroupVoiceUtil.getInstance().getMainScreenId() != 0) {
            dataBinding.textureView.destroyDrawingCache();
            dataBinding.recycler.setVisibility(View.GONE);
            dataBinding.groupMainScreen.setVisibility(View.VISIBLE);
            if (ChatGroupVoiceUtil.getInstance().getMainScreenId() != UserUtil.getInstance().getUid()) {
                // Looks up the enlarged member among joined members only. If no joined member has
                // that id, the main-screen views keep whatever they showed before.
                for (FriendBean bean : ChatGroupVoiceUtil.getInstance().getJoinFriendList()) {
                    if (bean.getFriendBeanId() == ChatGroupVoiceUtil.getInstance().getMainScreenId()) {
                        Glide.with(this).load(bean.getHead_img()).dontAnimate().apply(GlideUtil.getInstance().getNormalOptions()).into(dataBinding.imgBlur);
                        // With the member's camera on, their stream plays into the texture view.
                        // With it off, their avatar and name show over their blurred head image.
                        if (bean.isEnableCamera()) {
                            dataBinding.imgBlur.setVisibility(View.GONE);
                            dataBinding.textureView.setVisibility(View.VISIBLE);
                            dataBinding.imgHeadMainScreen.setVisibility(View.GONE);
                            dataBinding.tvUserNameMainScreen.setVisibility(View.GONE);
                            ZegoUtil.getInstance().startPlayingStream(bean.getStreamId(), dataBinding.textureView);
                        } else {
                            dataBinding.imgBlur.setVisibility(View.VISIBLE);
                            dataBinding.textureView.setVisibility(View.GONE);
                            dataBinding.imgHeadMainScreen.setVisibility(View.VISIBLE);
                            dataBinding.tvUserNameMainScreen.setVisibility(View.VISIBLE);
                            dataBinding.tvUserNameMainScreen.setText(bean.getUsername());
                            Glide.with(this).load(bean.getHead_img()).apply(GlideUtil.getInstance().getRoundOptions()).into(dataBinding.imgHeadMainScreen);
                        }
                        break;
                    }
                }
            } else {
                // 自己
                Glide.with(this).load(UserUtil.getInstance().getHeadImg()).dontAnimate().apply(GlideUtil.getInstance().getNormalOptions()).into(dataBinding.imgBlur);
                // When the enlarged member is the local user, the local camera preview is shown
                // instead of a remote stream.
                if (ChatGroupVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableCamera()) {
                    dataBinding.imgBlur.setVisibility(View.GONE);
                    dataBinding.textureView.setVisibility(View.VISIBLE);
                    dataBinding.imgHeadMainScreen.setVisibility(View.GONE);
                    dataBinding.tvUserNameMainScreen.setVisibility(View.GONE);
                    ZegoUtil.getInstance().startPreview(dataBinding.textureView);
                } else {
                    dataBinding.imgBlur.setVisibility(View.VISIBLE);
                    dataBinding.textureView.setVisibility(View.GONE);
                    dataBinding.imgHeadMainScreen.setVisibility(View.VISIBLE);
                    dataBinding.tvUserNameMainScreen.setVisibility(View.VISIBLE);
                    dataBinding.tvUserNameMainScreen.setText(UserUtil.getInstance().getUserName());
                    Glide.with(this).load(UserUtil.getInstance().getHeadImg()).apply(GlideUtil.getInstance().getRoundOptions()).into(dataBinding.imgHeadMainScreen);
                }
            }
        } else {
            // The adapter may have received updates while the grid was hidden, so the whole list
            // is rebound when the grid becomes visible again.
            if (dataBinding.recycler.getVisibility() != View.VISIBLE) {
                adapter.notifyDataSetChanged();
            }
            dataBinding.recycler.setVisibility(View.VISIBLE);
            dataBinding.groupMainScreen.setVisibility(View.GONE);
        }
    }

    /**
     * Called only from the end of the permission chain. From then on, room callbacks reach
     * iZegoEventHandler, and most of them redraw the screen.
     */
    private void initData() {
        ChatGroupVoiceUtil.getInstance().setChildIZegoEventHandler(iZegoEventHandler);
    }

    private void back() {
        releaseMedia();
        ChatGroupVoiceUtil.getInstance().finish();
        finish();
    }

    /**
     * Starts the permission chain that onMyPermissionsResult continues.
     */
    private void checkMicroPermission() {
        PermissionUtil.checkPermission(this, 2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_chat_micro));
    }

    /**
     * Setting the field to null after release means the repeated calls from onDestroy and the end
     * paths do nothing extra.
     */
    private void releaseMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Receives room events passed on by ChatGroupVoiceUtil. State, stream, extra-info, camera, mic
     * and sound-level changes all lead to a full initView, so the screen follows the shared state
     * rather than the event payloads.
     */
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {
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

        @Override
        public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
            super.onRoomExtraInfoUpdate(roomID, roomExtraInfoList);
            // After this call, the mute icon is set from the local stream's microphone flag, then
            // the whole view is redrawn.
            ChatGroupVoiceUtil.getInstance().getZegoChatRoomInfoBean();

            if (!ChatGroupVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableMicrophone()) {
                dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_video_mute_cancel);
                dataBinding.tvVideoMute.setText(R.string.chat_video_mute_cancel);
            } else {
                dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_video_mute);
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

        @Override
        public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
            super.onRemoteSoundLevelUpdate(soundLevels);
            // Sound levels arrive continuously, so initView runs often during a call.
            initView();
        }

        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            super.onIMRecvBroadcastMessage(roomID, messageList);
            // Each broadcast is parsed from JSON. Messages that fail to parse or have no type are
            // skipped.
            for (ZegoBroadcastMessageInfo bean : messageList) {
                ZegoBroadcastBean zegoBroadCastBean = GsonUtil.fromLocalJson(bean.message, ZegoBroadcastBean.class);
                if (zegoBroadCastBean == null || TextUtils.isEmpty(zegoBroadCastBean.getType())) {
                    continue;
                }
                switch (zegoBroadCastBean.getType()) {
                    // A "meetingFinish" broadcast is what another user's dissolve choice in
                    // showHostExitDialog sends. It marks the group's call status 0 here, tears
                    // down the local call and closes the screen.
                    case "meetingFinish":
                        // 通话结束
                        MessageUtil.setMessageListGroupVoiceStatus(ChatGroupVoiceUtil.getInstance().getGroupId(), 0);
                        ToastUtil.showToastLayout(R.string.chat_video_toast_end, R.layout.layout_custom_toast_chat);
                        releaseMedia();
                        // The handler is cleared before the call state is finished and cleared, so
                        // later room callbacks no longer redraw this closing screen.
                        ChatGroupVoiceUtil.getInstance().setChildIZegoEventHandler(null);
                        ChatGroupVoiceUtil.getInstance().finish();
                        ChatGroupVoiceUtil.getInstance().clearAll();
                        showNoClickView();
                        // The screen stays up for 2 seconds so the toast can be seen. The overlay
                        // from showNoClickView blocks taps during that time.
                        GlobalUtil.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                        break;
                }
            }
        }
    };

    /**
     * Stops the clock and shows the click-blocking overlay, which covers the screen until the
     * delayed finish().
     */
    public void showNoClickView() {
        viewModel.stopTimer();
        // 弹出全透的覆盖视图，一定要更新UI
        GlobalUtil.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The visibility change is posted to GlobalUtil's handler rather than set
                // directly.
                dataBinding.viewClick.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onMyClick(int id, View view) {
        // A member who is not the creator cannot unmute while the room is muted for everyone; they
        // get a toast and nothing changes. The creator is never blocked.
        if (id == R.id.btn_mute) {
            // 不是房主，且房间全员静音状态
            if (ChatGroupVoiceUtil.getInstance().getCreateUserId() != (UserUtil.getInstance().getUid())
                    && ChatGroupVoiceUtil.getInstance().getZegoChatRoomInfoBean().isEnableMuteAll()) {
                ToastUtil.showToastLayout(R.string.chat_video_toast_mute_error, R.layout.layout_custom_toast_chat);
                return;
            }
            // mute() toggles the microphone. The icon and toast are then chosen from the flag read
            // after the toggle, and initView redraws the rest.
            ChatGroupVoiceUtil.getInstance().mute();
            if (ChatGroupVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableMicrophone()) {
                // 麦克风开启显示
                ToastUtil.showToastLayout(R.string.chat_video_toast_mute_cancel, R.layout.layout_custom_toast_chat);
                dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_video_mute);
                dataBinding.tvVideoMute.setText(R.string.chat_video_mute);
            } else {
                // 静音显示
                ToastUtil.showToastLayout(R.string.chat_video_toast_mute, R.layout.layout_custom_toast_chat);
                dataBinding.imgMute.setBackgroundResource(R.drawable.ic_chat_video_mute_cancel);
                dataBinding.tvVideoMute.setText(R.string.chat_video_mute_cancel);
            }
            initView();
        } else if (id == R.id.btn_mute_all) {
            // Toggles mute-all for the room and shows the action the next tap would take.
            ChatGroupVoiceUtil.getInstance().muteAll();
            if (ChatGroupVoiceUtil.getInstance().getZegoChatRoomInfoBean().isEnableMuteAll()) {
                // 点击全部静音，展现取消全部静音
                ToastUtil.showToastLayout(R.string.chat_video_toast_mute_all, R.layout.layout_custom_toast_chat);
                dataBinding.imgMuteAll.setBackgroundResource(R.drawable.ic_chat_video_mute_all_cancel);
                dataBinding.tvVideoMuteAll.setText(R.string.chat_video_mute_all_cancel);
            } else {
                // 点击全部静音取消，展现全部静音
                ToastUtil.showToastLayout(R.string.chat_video_toast_mute_all_cancel, R.layout.layout_custom_toast_chat);
                dataBinding.imgMuteAll.setBackgroundResource(R.drawable.ic_chat_video_mute_all);
                dataBinding.tvVideoMuteAll.setText(R.string.chat_video_mute_all);
            }
        } else if (id == R.id.btn_end) {
            // 房主可选择离开或解散房间，其他人确认后退出
            if (ChatGroupVoiceUtil.getInstance().getCreateUserId() == (UserUtil.getInstance().getUid())) {
                // The creator gets a choice between leaving and dissolving; other members get a
                // single confirm dialog.
                showHostExitDialog();
            } else {
                showExitDialog();
            }
        } else if (id == R.id.btn_lock) {
            // Toggles the room lock; while it is locked, btn_add refuses to open the invite
            // screen.
            ChatGroupVoiceUtil.getInstance().lock();
            if (ChatGroupVoiceUtil.getInstance().getZegoChatRoomInfoBean().isLock()) {
                ToastUtil.showToastLayout(R.string.chat_video_toast_lock, R.layout.layout_custom_toast_chat);
                dataBinding.imgLock.setBackgroundResource(R.drawable.ic_chat_video_lock_cancel);
                dataBinding.tvVideoLock.setText(R.string.chat_video_lock_cancel);
            } else {
                ToastUtil.showToastLayout(R.string.chat_video_toast_lock_cancel, R.layout.layout_custom_toast_chat);
                dataBinding.imgLock.setBackgroundResource(R.drawable.ic_chat_video_lock);
                dataBinding.tvVideoLock.setText(R.string.chat_video_lock);
            }
        } else if (id == R.id.btn_camera) {
            // Toggles the local camera. The following initView switches an enlarged self view
            // between preview and avatar.
            ChatGroupVoiceUtil.getInstance().camera();
            if (ChatGroupVoiceUtil.getInstance().getZegoSteamInfoBean().isEnableCamera()) {
                // 打开摄像头显示
                ToastUtil.showToastLayout(R.string.chat_video_toast_camera, R.layout.layout_custom_toast_chat);
                dataBinding.imgCamera.setBackgroundResource(R.drawable.ic_chat_video_camera_cancel);
                dataBinding.tvVideoCamera.setText(R.string.chat_video_camera_cancel);
            } else {
                // 关闭摄像头显示
                ToastUtil.showToastLayout(R.string.chat_video_toast_camera_cancel, R.layout.layout_custom_toast_chat);
                dataBinding.imgCamera.setBackgroundResource(R.drawable.ic_chat_video_camera);
                dataBinding.tvVideoCamera.setText(R.string.chat_video_camera);
            }
            initView();
        } else if (id == R.id.img_hand_free) {
            // Toggles the loudspeaker and updates its icon.
            ChatGroupVoiceUtil.getInstance().handFree();
            if (ChatGroupVoiceUtil.getInstance().isbHandFree()) {
                ToastUtil.showToastLayout(R.string.chat_video_toast_speaker, R.layout.layout_custom_toast_chat);
                dataBinding.imgHandFree.setImageResource(R.drawable.ic_group_video_hand_free);
            } else {
                ToastUtil.showToastLayout(R.string.chat_video_toast_speaker_cancel, R.layout.layout_custom_toast_chat);
                dataBinding.imgHandFree.setImageResource(R.drawable.ic_group_video_hand_free_cancel);
            }
        } else if (id == R.id.btn_float) {
            // Without overlay permission, this opens the system overlay settings for this package
            // with request code 0 and stays on the screen.
            if (!PermissionUtil.checkFloatPermission(this)) {
                Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())),
                        0);
                return;
            }
            // The event handler is cleared and the floating service started before finish().
            // ChatGroupVoiceUtil.finish() is not called on this path, unlike in end().
            ChatGroupVoiceUtil.getInstance().setChildIZegoEventHandler(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, FloatingGroupVideoService.class));
            } else {
                startService(new Intent(this, FloatingGroupVideoService.class));
            }
            finish();
        } else if (id == R.id.btn_add) {
            // 邀请
            if (ChatGroupVoiceUtil.getInstance().getZegoChatRoomInfoBean().isLock()) {
                ToastUtil.showToastLayout(R.string.chat_video_toast_lock, R.layout.layout_custom_toast_chat);
                return;
            }
            // Sends every joined and every invited member, all preselected and with bCancel false,
            // to the member picker.
            Intent intent = new Intent(this, GroupCallSelectMemberActivity.class);
            ArrayList<GroupBean.MemberDTO> list = new ArrayList<>();

            for (FriendBean friendBean : ChatGroupVoiceUtil.getInstance().getJoinFriendList()) {
                GroupBean.MemberDTO dto = new GroupBean.MemberDTO();
                dto.setUid(friendBean.getFriendBeanId());
                dto.setUsername(friendBean.getUsername());
                dto.setHead_img(friendBean.getHead_img());
                dto.setSelected(true);
                dto.setbCancel(false);
                list.add(dto);
            }

            // 已邀请但未加入通话的用户
            synchronized (ChatGroupVoiceUtil.getInstance().getInviteFriendList()) {
                // Iteration holds the invite list's own lock, so it does not overlap other code
                // that synchronizes on the same list.
                for (FriendBean friendBean : ChatGroupVoiceUtil.getInstance().getInviteFriendList()) {
                    GroupBean.MemberDTO dto = new GroupBean.MemberDTO();
                    dto.setUid(friendBean.getFriendBeanId());
                    dto.setUsername(friendBean.getUsername());
                    dto.setHead_img(friendBean.getHead_img());
                    dto.setSelected(true);
                    dto.setbCancel(false);
                    list.add(dto);
                }
            }
            // Passes the room id, group id and video flag, with isCreate false, and opens the
            // picker with request code 2022.
            intent.putParcelableArrayListExtra("groupMember", list);
            intent.putExtra("roomId", ChatGroupVoiceUtil.getInstance().getRoomId());
            intent.putExtra("groupId", ChatGroupVoiceUtil.getInstance().getGroupId());
            intent.putExtra("isVideo", ChatGroupVoiceUtil.getInstance().isbVideo());
            intent.putExtra("isCreate", false);
            startActivityForResult(intent, 2022);
        } else if (id == R.id.group_main_screen) {
            // Tapping the enlarged view sets the main-screen id back to 0, and initView returns to
            // the grid.
            ChatGroupVoiceUtil.getInstance().setMainScreenId(0);
            initView();
        }
    }

    /**
     * Offers the creator two options: index 0 leaves while the room continues, and index 1
     * dissolves the room for everyone.
     */
    private void showHostExitDialog() {
        ArrayList<DialogBottomSelectBtnBean> beans = new ArrayList<>();
        // 房主离开，房间继续
        beans.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.chat_voice_host_exit)));
        // 房主离开，房间解散
        beans.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.chat_voice_host_end), R.color.txt_fe5219));
        CustomBottomSelectCenterDialog selectDialog = new CustomBottomSelectCenterDialog(this, beans);
        selectDialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int index) {
                if (index == 0) {
                    end();
                } else {
                    // Dissolving first broadcasts "meetingFinish" to the room, which other members
                    // handle in onIMRecvBroadcastMessage. It then runs the same teardown as end()
                    // but with groupAllEnd() instead of groupEnd().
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
        selectDialog.show();
    }

    /**
     * Non-creators must confirm before leaving, and the confirm button runs end().
     */
    private void showExitDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.chat_video_group_finish);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
                end();
            }
        });
        customDialog.show();
    }

    /**
     * Leaves the call while the room continues. The message-list status is set to 1, media is
     * released, and the event handler is cleared before ChatGroupVoiceUtil is finished and told
     * this user left.
     */
    private void end() {
        // 更新消息列表中的通话状态
        MessageUtil.setMessageListGroupVoiceStatus(ChatGroupVoiceUtil.getInstance().getGroupId(), 1);
        ToastUtil.showToastLayout(R.string.chat_video_toast_end, R.layout.layout_custom_toast_chat);
        releaseMedia();
        ChatGroupVoiceUtil.getInstance().setChildIZegoEventHandler(null);
        ChatGroupVoiceUtil.getInstance().finish();
        ChatGroupVoiceUtil.getInstance().groupEnd();
        showNoClickView();
        // The screen closes 2 seconds later, behind the overlay shown by showNoClickView.
        GlobalUtil.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    /**
     * Continues the permission chain from checkMicroPermission. Code 2, the microphone, moves on
     * to the camera check with code 0, and code 0 attaches the room event handler.
     */
    @Override
    public void onMyPermissionsResult(int requestCode) {
        switch (requestCode) {
            case 2:
                PermissionUtil.checkPermission(this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_chat_camera));
                break;
            case 0:
                initData();
                break;
        }
    }

    /**
     * The back key is ignored, so the screen is left only through the end flow or the
     * floating-window button.
     */
    @Override
    public void onBackPressed() {
        //点击返回按钮的时候 不做处理
    }
}
