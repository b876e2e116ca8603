package com.obvolor.shijincollege.ui.live;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.databinding.ActivityLiveBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.service.FloatingLiveService;
import com.obvolor.shijincollege.utils.ClipUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;
import com.obvolor.shijincollege.widget.NoEndLoadMoreBlackView;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;
import com.obvolor.shijincollege.widget.dialog.MeetingMoreDialog;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import org.jetbrains.annotations.NotNull;

public class LiveActivity extends BaseAppFragmentActivity<ActivityLiveBinding, LiveViewModel> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorEventListener {

    private LinearLayoutManager linearLayoutManager;
    public LiveMessageAdapter messageAdapter;
    public LiveMemberClassAdapter memberClassAdapter;
    public LiveMemberShareAdapter memberShareAdapter;
    public MeetingMoreDialog meetingMoreDialog;

    private void setRecyclerStack() {
        // Posted so the scroll checks run after the RecyclerView has laid out the latest items;
        // checked immediately, they would reflect the old content.
        dataBinding.recyclerMessage.post(new Runnable() {
            @Override
            public void run() {
                // canScrollVertically(1) is true when content extends below the viewport, and (-1)
                // when it extends above. If neither is true, every message fits on screen.
                boolean b1 = dataBinding.recyclerMessage.canScrollVertically(1);
                boolean b2 = dataBinding.recyclerMessage.canScrollVertically(-1);
                // Stack from end only while all messages fit on screen
                if (!b1 && !b2) {
                    if (!linearLayoutManager.getStackFromEnd()) {
                        linearLayoutManager.setStackFromEnd(true);
                    }
                } else {
                    if (linearLayoutManager.getStackFromEnd()) {
                        linearLayoutManager.setStackFromEnd(false);
                    }
                }
            }
        });
    }

    private void initMessage() {
        messageAdapter = new LiveMessageAdapter(viewModel.messageLiveData.getList());
        messageAdapter.setMeetingBean(viewModel.meetingBean);
        // A custom load-more view is used for the message list footer.
        messageAdapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreBlackView());
        dataBinding.recyclerMessage.setAdapter(messageAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        // With reverse layout, adapter position 0 is placed at the bottom. setRecyclerStack
        // switches stackFromEnd on top of this depending on whether the list overflows.
        linearLayoutManager.setReverseLayout(true);
        dataBinding.recyclerMessage.setLayoutManager(linearLayoutManager);
        dataBinding.edtMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the send action in every branch, including rejected
                // input, so the IME does not run its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String s = dataBinding.edtMessage.getText().toString();
                    // Empty input is rejected before the word filter runs.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.showToast(R.string.check_empty_content, 3);
                        return true;
                    }
                    // A non-empty result names the matched sensitive words, and the message is not
                    // sent.
                    String haveSensitive = WordFilter.getFilter(s);
                    if (!TextUtils.isEmpty(haveSensitive)) {
                        ToastUtil.showToast("当前内容包含敏感词:  " + haveSensitive, 1);
                        return true;
                    }
                    // The field is cleared only after the text has been passed to sendMessage.
                    AppUtil.hideKeyboard(LiveActivity.this);
                    viewModel.sendMessage(s);
                    dataBinding.edtMessage.setText("");
                    return true;
                }
                return false;
            }
        });
        messageAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // History pages are fetched only in landscape. In portrait the load is marked
                // complete straight away so the load-more footer does not keep spinning.
                if (AppUtil.isLandscape()) {
                    viewModel.getHistoryMessage(new CommonListener<>());
                } else {
                    messageAdapter.getLoadMoreModule().loadMoreComplete();
                }

            }
        });
    }

    private void initMemberClass() {
        dataBinding.btnMemberClass.setSelected(true);
        memberClassAdapter = new LiveMemberClassAdapter(viewModel.memberFilterLiveData.getList());
        memberClassAdapter.setMeetingBean(viewModel.meetingBean);
        dataBinding.recyclerClass.setAdapter(memberClassAdapter);
        dataBinding.recyclerClass.setLayoutManager(new LinearLayoutManager(this));
        memberClassAdapter.addChildClickViewIds(R.id.img_member_remove);
        memberClassAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_member_remove:
                        FriendBean friendBean = (FriendBean) adapter.getItem(position);
                        // The member id is passed as a string to the remove dialog.
                        showRemoveMemberDialog(friendBean.getFriendBeanId() + "", friendBean.getMaybeTrueName());
                        break;
                }
            }
        });
        memberClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Only the current new host gets the per-member action dialog; taps from anyone
                // else are ignored.
                if (!viewModel.isNewHost()) {
                    return;
                }

                FriendBean friendBean = (FriendBean) adapter.getItem(position);
                // getViewByPosition returns views only for items currently bound on screen, so the
                // tapped row is the one being read.
                ImageView imgMicrophone = (ImageView) adapter.getViewByPosition(position, R.id.img_microphone);
                ImageView imgCamera = (ImageView) adapter.getViewByPosition(position, R.id.img_camera);
                ImageView imgDeaf = (ImageView) adapter.getViewByPosition(position, R.id.img_deaf);

                // The three icon tags must already hold a Boolean set by the item binding. A null
                // or non-Boolean tag throws here while casting or unboxing.
                boolean microphoneStatus = (boolean) imgMicrophone.getTag();
                boolean cameraStatus = (boolean) imgCamera.getTag();
                boolean deafStatus = (boolean) imgDeaf.getTag();

                meetingMoreDialog = new MeetingMoreDialog(LiveActivity.this, friendBean);
                // Remove is hidden for the local user and for the meeting's memberid, so neither
                // can be removed from this dialog.
                meetingMoreDialog.setShowRemove(friendBean.getFriendBeanId() != UserUtil.getInstance().getUid() && friendBean.getFriendBeanId() != viewModel.meetingBean.getMemberid());
                // Chief is offered only in speaker layout, and only for the local user or a member
                // whose microphone or camera is currently on.
                meetingMoreDialog.setShowChief(LiveUtil.getInstance().isLayoutSpeaker() && (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid() || microphoneStatus || cameraStatus));
                meetingMoreDialog.setShowShare(false);
                // The open and close entries are mutually exclusive and follow the current icon
                // state. The same pattern is used for camera and deaf below.
                if (microphoneStatus) {
                    meetingMoreDialog.setShowOpenMicrophone(false);
                    meetingMoreDialog.setShowCloseMicrophone(true);
                } else {
                    meetingMoreDialog.setShowOpenMicrophone(true);
                    meetingMoreDialog.setShowCloseMicrophone(false);
                }
                if (cameraStatus) {
                    meetingMoreDialog.setShowOpenCamera(false);
                    meetingMoreDialog.setShowCloseCamera(true);
                } else {
                    meetingMoreDialog.setShowOpenCamera(true);
                    meetingMoreDialog.setShowCloseCamera(false);
                    // The open-camera wording differs depending on whether the target is the local
                    // user or another member.
                    if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                        meetingMoreDialog.setCameraOpenText(true);
                    } else {
                        meetingMoreDialog.setCameraOpenText(false);
                    }
                }
                if (deafStatus) {
                    meetingMoreDialog.setShowOpenDeaf(false);
                    meetingMoreDialog.setShowCloseDeaf(true);
                } else {
                    meetingMoreDialog.setShowOpenDeaf(true);
                    meetingMoreDialog.setShowCloseDeaf(false);
                }
                // Set-host is offered only when this member is not already the new host. A null
                // meetingBean hides it as well.
                if (viewModel.meetingBean != null && viewModel.meetingBean.getNewhost_memberid() != friendBean.getFriendBeanId()) {
                    meetingMoreDialog.setShowHost(true);
                } else {
                    meetingMoreDialog.setShowHost(false);
                }
                meetingMoreDialog.setOnMoreClickListener(new MeetingMoreDialog.OnMoreClickListener() {
                    @Override
                    public void onSetChief() {
                        showSetChiefDialog(friendBean);
                    }

                    @Override
                    public void onShare() {
                        viewModel.shareScreen(friendBean.getFriendBeanId());
                    }

                    @Override
                    public void onSetHost() {
                        showSetHostDialog(friendBean);
                    }

                    @Override
                    public void onOpenCamera() {
                        // Opening is allowed while the room is below max_people, or when the
                        // member's stream is already in the meeting list and so already counted.
                        // For example, with max_people 9 and 9 members, only a member whose stream
                        // is already listed passes.
                        if (ZegoUtil.getInstance().getMeetingMemberSize() < viewModel.meetingBean.getMax_people() || ZegoUtil.getInstance().getMeetingMemberList().containsKey(friendBean.getStreamId())) {
                            showOpenCameraDialog(friendBean);
                            return;
                        }
                        ToastUtil.showToast(R.string.meeting_number_max, 3);
                    }

                    @Override
                    public void onOpenMicrophone() {
                        // Same capacity rule as for the camera: below max_people, or the stream is
                        // already counted in the member list.
                        if (ZegoUtil.getInstance().getMeetingMemberSize() < viewModel.meetingBean.getMax_people() || ZegoUtil.getInstance().getMeetingMemberList().containsKey(friendBean.getStreamId())) {
                            showOpenMicrophoneDialog(friendBean);
                            return;
                        }
                        ToastUtil.showToast(R.string.meeting_number_max, 3);
                    }

                    @Override
                    public void onCloseCamera() {
                        showCloseCameraDialog(friendBean);
                    }

                    @Override
                    public void onCloseMicrophone() {
                        showCloseMicrophoneDialog(friendBean);
                    }

                    @Override
                    public void onOpenDeaf() {
                        showOpenDeafDialog(friendBean);
                    }

                    @Override
                    public void onCloseDeaf() {
                        showCloseDeafDialog(friendBean);
                    }

                    @Override
                    public void onRemove() {
                        showRemoveMemberDialog(friendBean.getFriendBeanId() + "", friendBean.getMaybeTrueName());
                    }
                });
                meetingMoreDialog.show();
            }
        });

        memberShareAdapter = new LiveMemberShareAdapter(viewModel.memberLiveData.getList());
        memberShareAdapter.setMeetingBean(viewModel.meetingBean);
        dataBinding.recyclerShare.setAdapter(memberShareAdapter);
        dataBinding.recyclerShare.setLayoutManager(new LinearLayoutManager(this));
        memberShareAdapter.addChildClickViewIds(R.id.img_member_share);
        memberShareAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_member_share:
                        FriendBean friendBean = (FriendBean) adapter.getItem(position);
                        viewModel.shareScreen(friendBean.getFriendBeanId());
                        break;
                }
            }
        });
    }


    private void clickMicrophone() {
        // The notice text is set to match the permission being requested, while the notice layout
        // itself is hidden.
        dataBinding.notiContent.setText(R.string.permission_info_content_record);
        dataBinding.layoutNoti.setVisibility(View.GONE);
        PermissionUtil.checkPermission(this, 2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_chat_micro));
    }

    private void clickCamera() {
        dataBinding.notiContent.setText(R.string.permission_info_content_camera);
        dataBinding.layoutNoti.setVisibility(View.GONE);
        PermissionUtil.checkPermission(this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_chat_camera));
    }

    private void showExitCenterDialog() {
        ArrayList<DialogBottomSelectBtnBean> data = new ArrayList<>();
        data.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_float_meeting)));
        data.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_exit_meeting), R.color.txt_fe5219));
        // The close-meeting entry is added only for the current new host. Without it, the list has
        // two entries and position 2 can never be selected.
        if (viewModel.meetingBean.getNewhost_memberid() == UserUtil.getInstance().getUid()) {
            data.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_close_meeting), R.color.txt_fe5219));
        }
        CustomBottomSelectCenterDialog bottomSelectCenterDialog = new CustomBottomSelectCenterDialog(this, data);
        bottomSelectCenterDialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                // Positions map to the order the entries were added to data: 0 floats the meeting,
                // 1 exits, 2 closes.
                if (position == 0) {
                    floatView();
                } else if (position == 1) {
                    clickExit();
                } else if (position == 2) {
                    clickClose();
                }
            }
        });
        bottomSelectCenterDialog.show();
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_drawer_back) {
            closeDrawer();
        } else if (id == R.id.tv_title || id == R.id.img_title) {
            openInfoDrawer();
        } else if (id == R.id.btn_video_message) {
            // Each toolbar action refreshes showBtnsTime with the service time, marking the moment
            // the buttons were last used.
            viewModel.showBtnsTime = CommonUtils.getServiceTime();
            openMessageDrawer();
        } else if (id == R.id.btn_member_mute_all) {
            viewModel.showBtnsTime = CommonUtils.getServiceTime();
            clickAllMute();
        } else if (id == R.id.btn_video_member) {
            viewModel.showBtnsTime = CommonUtils.getServiceTime();
            openMemberDrawer();
        } else if (id == R.id.btn_video_setting) {
            viewModel.showBtnsTime = CommonUtils.getServiceTime();
            openSettingDrawer();
        } else if (id == R.id.btn_member_class) {
            clickMemberClass();
        } else if (id == R.id.btn_member_no_class) {
            clickMemberNoClass();
        } else if (id == R.id.btn_member_invitation) {
            // Inviting is blocked while the room is locked.
            if (viewModel.zegoRoomInfoBean.isLock()) {
                ToastUtil.showToast(R.string.meeting_main_toast_lock_invite, 3);
                return;
            }
            viewModel.inviteMember(this);
        } else if (id == R.id.btn_setting_front) {
            clickCameraOri(true);
        } else if (id == R.id.btn_setting_behind) {
            clickCameraOri(false);
        } else if (id == R.id.btn_setting_exit) {
            showExitCenterDialog();
        } else if (id == R.id.tv_code_content || id == R.id.img_code_copy) {
            ClipUtil.saveClip(this, viewModel.meetingBean.getNumber());
            ToastUtil.showToast(R.string.meeting_detail_copy_number, 2);
        } else if (id == R.id.btn_share || id == R.id.btn_share_chat) {
            // share buttons do nothing here
        } else if (id == R.id.btn_copy_info) {
            int type = viewModel.liveType;
            String typeStr;
            // liveType 0, 1 and 4 are labelled as a video meeting; every other value is labelled
            // as online teaching.
            switch (type) {
                case 0:
                case 1:
                case 4:
                    typeStr = ResUtil.getString(R.string.meeting_main_btn_video_meeting);
                    break;
                default:
                    typeStr = ResUtil.getString(R.string.meeting_main_btn_online_teaching);
                    break;
            }
            String time = TimeUtil.get2DataMeeting(viewModel.meetingBean.getStartTimeLong(), viewModel.meetingBean.getEndTimeLong());
            // The argument order must match the placeholders in video_meeting_copy_info_content:
            // user name, type, title, time, host name, number.
            ClipUtil.saveClip(this, String.format(ResUtil.getString(R.string.video_meeting_copy_info_content), UserUtil.getInstance().getUserName(), typeStr, viewModel.meetingBean.getTitle(), time, viewModel.meetingBean.getHost_truename(), viewModel.meetingBean.getNumber()));
            ToastUtil.showToast(R.string.meeting_detail_copy_info, 2);
        } else if (id == R.id.group_finish) {
            showExitCenterDialog();
        } else if (id == R.id.fragmentView) {
            clickTexture();
        } else if (id == R.id.btn_get_host) {
            showGetHostDialog();
        } else if (id == R.id.btn_video_microphone) {
            clickMicrophone();
        } else if (id == R.id.btn_video_camera) {
            clickCamera();
        } else if (id == R.id.btn_camera_ori) {
            // Toggles to the opposite of the current camera facing.
            if (viewModel.liveParameter.isFront()) {
                clickCameraOri(false);
            } else {
                clickCameraOri(true);
            }
        }
    }


    public void clickTexture() {
        // The visibility of groupBtns alone decides whether both member strips are hidden or shown
        // along with the buttons.
        if (dataBinding.groupBtns.getVisibility() == View.VISIBLE) {
            dismissBtns();
            dismissMeetingMemberH();
            dismissMeetingMemberV();
        } else {
            showBtns();
            showMeetingMemberH();
            showMeetingMemberV();
        }
    }

    private void floatView() {
        // Without the overlay permission, the user is sent to the system settings screen for this
        // package. The float is not started in that case, so the activity stays open.
        if (!PermissionUtil.checkFloatPermission(this)) {
            Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 0);
        } else {
            // All live state is handed to LiveUtil before the service starts, because this
            // activity finishes right after.
            LiveUtil.getInstance().startFloat(viewModel.meetingBean, viewModel.liveParameter, viewModel.streamList, viewModel.liveType, viewModel.currentMuteStatus, viewModel.lastMicrophone, viewModel.zegoRoomInfoBean.isLock());
            // From API 26 a service launched this way must be started with startForegroundService
            // and must call startForeground shortly after, or the system stops it.
            if (Build.VERSION.SDK_INT >= 26)
                startForegroundService(new Intent(this, FloatingLiveService.class));
            else
                startService(new Intent(this, FloatingLiveService.class));
            // The activity finishes once the floating service takes over the meeting.
            finish();
        }
    }

}
