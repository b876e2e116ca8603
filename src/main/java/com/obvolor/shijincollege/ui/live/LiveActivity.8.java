package com.obvolor.shijincollege.ui.live;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.base.LiveBaseFragment;
import com.obvolor.shijincollege.databinding.ActivityLiveBinding;
import com.obvolor.shijincollege.model.ZegoRoomInfoBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.service.ForegroundService;
import com.obvolor.shijincollege.service.SocketService;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.MessageGroupUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.RongCloudUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

public class LiveActivity extends BaseAppFragmentActivity<ActivityLiveBinding, LiveViewModel> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorEventListener {

    public CustomDialog customDialog;
    public CustomDialog openDialog;
    public IZegoEventHandler iZegoEventHandlerChild;
    public LiveBaseFragment mFragment;
    private boolean selfExit = false;
    public boolean bNeedPublish = false;
    public LiveMemberScrollHelper liveMemberScrollHelper;
    public boolean exiting = false;
    public ArrayList<String> openCommandList = new ArrayList<>();
    /**
     * 退出会议
     */
    private void exitMeeting(boolean flag, boolean destroyMeeting) {
        // exitMeeting can be reached more than once, for example from a dialog and from a
        // broadcast. The exiting flag makes every call after the first a no-op, so streams are
        // stopped and quitMeeting runs only once per activity.
        if(exiting) {
            return;
        }
        Loading.showModal(this, R.string.loading_quiet_meeting);
        exiting = true;
        // Clearing bNeedPublish and passing it to the scroll helper comes before the streams are
        // stopped. Otherwise the helper could start publishing again while the exit is in
        // progress.
        bNeedPublish = false;
        this.liveMemberScrollHelper.setbNeedPublish(bNeedPublish);

        LiveUtil.getInstance().setShareUserId("");

        // Every stream being played is stopped before the local stream and before logoutRoom.
        // releaseEngine comes last, because all earlier ZegoUtil calls need the engine.
        for(ZegoStream zegoStream : ((LiveViewModel)this.viewModel).streamList){
            ZegoUtil.getInstance().stopPlayingStream(zegoStream.streamID);
        }
        ZegoUtil.getInstance().stopPublishingStream();
        // Only the current host (newhost_memberid equal to the local uid), and only when
        // destroyMeeting is true, broadcasts that the meeting has finished. Other members leave
        // without affecting anyone else.
        if(((LiveViewModel)viewModel).meetingBean.getNewhost_memberid() == UserUtil.getInstance().getUid()) {
            if(destroyMeeting) {
                ZegoUtil.getInstance().sendBroadcastMeetingFinish(((LiveViewModel) viewModel).meetingBean.getNumber());
            }
        }
        mFragment.clickExit();
        // selfExit is set before logoutRoom so that room-state callbacks fired by the logout can
        // be told apart from being removed by others.
        selfExit = true;
        ZegoUtil.getInstance().logoutRoom(((LiveViewModel)viewModel).meetingBean.getNumber());
        this.viewModel.quitMeeting(this,flag, destroyMeeting);
        ZegoUtil.getInstance().releaseEngine();
    }

    /**
     * 打开设备对话框
     * @param type 设备类型
     */
    private void showOpenDialog(String type) {
        switch (type) {
            case "camera":
            {
                this.openDialog = new CustomDialog(this);
                this.openDialog.setTag("camera");
                this.openDialog.setTitle(ResUtil.getString(R.string.video_meeting_open_camera_dialog_invite));
                this.openDialog.setCancelText(R.string.hold_close);
                this.openDialog.setConfirmText(R.string.open);
                this.openDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Request type 0 is the camera. onMyPermissionsResult uses the same number
                        // to toggle the camera switch.
                        PermissionUtil.checkPermission(LiveActivity.this,0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_chat_camera));

                        showOpenNext();
                    }
                });
                this.openDialog.setCancelClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showOpenNext();
                    }
                });
                this.openDialog.show();
                break;
            }
            case "microphone":
            {
                this.openDialog = new CustomDialog(this);
                this.openDialog.setTag("microphone");
                this.openDialog.setTitle(ResUtil.getString(R.string.video_meeting_open_microphone_dialog_invite));
                this.openDialog.setConfirmText(R.string.open);
                this.openDialog.setCancelText(R.string.hold_close);
                this.openDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Request type 2 is the microphone. onMyPermissionsResult uses the same
                        // number to toggle the microphone switch.
                        PermissionUtil.checkPermission(LiveActivity.this,2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_chat_micro));
                        showOpenNext();
                    }
                });
                this.openDialog.setCancelClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showOpenNext();
                    }
                });
                this.openDialog.show();
                break;
            }
        }
    }

    private void showOpenNext(){
        // openCommandList works as a FIFO queue of pending device-open requests. Every confirm or
        // cancel pops the next one, so the dialogs appear one at a time in arrival order. An empty
        // list ends the chain.
        if(this.openCommandList != null && this.openCommandList.size() > 0){
            String type = openCommandList.get(0);
            this.openCommandList.remove(0);
            showOpenDialog(type);
        }
    }

    /**
     * 房间信息更新回调
     * 可按照 key 在 list 中查找指定的值，再对值进行逻辑处理
     * 自定义房间信息的更新，在 {@link ZegoUtil#setRoomInfo} 中进行
     * @param roomID 房间ID
     * @param extraInfoList 房间 ExtarInfo 键值列表
     */
    private void doRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> extraInfoList) {
        try {
            LogUtil.i("onIMRecvBroadcastMessage","roomid: " + roomID);
            if(this.iZegoEventHandlerChild != null){
                this.iZegoEventHandlerChild.onRoomExtraInfoUpdate(roomID,extraInfoList);
            }
            for (ZegoRoomExtraInfo info : extraInfoList) {
                LogUtil.i("onIMRecvBroadcastMessage 房间信息",info.value);
                // Only the "content" key carries the JSON room info. Other keys are only passed on
                // to the child handler.
                if (info.key.equals("content")) {
                    ZegoRoomInfoBean zegoRoomInfoBean = GsonUtil.fromLocalJson(info.value, ZegoRoomInfoBean.class);
                    if (zegoRoomInfoBean != null) {
                        //处理全员静音
                        if(zegoRoomInfoBean.isEnableMuteAll() && viewModel.currentMuteStatus == 0) {
                            // The host is not muted; only the button text changes to offer
                            // cancelling. Other members get the microphone switched off, and its
                            // previous state is stored in lastMicrophone as 1 or 0.
                            if(!viewModel.isNewHost()) {
                                viewModel.currentMuteStatus = 1;
                                if(zegoRoomInfoBean.isMuteCanCancel()) {
                                    ToastUtil.showToast(R.string.video_meeting_mute_open_allow, 1);
                                } else {
                                    ToastUtil.showToast(R.string.video_meeting_mute_open, 1);
                                }

                                boolean lastMicrophone = this.dataBinding.switchMicrophone.isChecked();
                                this.dataBinding.switchMicrophone.setChecked(false);
                                this.viewModel.liveParameter.setEnableMicrophone(false);
                                this.viewModel.liveParameter.setCanCancelMute(zegoRoomInfoBean.isMuteCanCancel());
                                this.viewModel.lastMicrophone = lastMicrophone ? 1 : 0;
                            } else {
                                dataBinding.btnMemberMuteAll.setText(R.string.video_meeting_drawer_member_mute_all_cancel);
                            }
                        } else if(!zegoRoomInfoBean.isEnableMuteAll() && viewModel.currentMuteStatus == 1 && viewModel.lastMicrophone != -1) {
                            if(!viewModel.isNewHost()) {
                                viewModel.currentMuteStatus = 0;
                                ToastUtil.showToast(R.string.video_meeting_mute_close, 1);
                                this.viewModel.liveParameter.setCanCancelMute(true);
                            } else {
                                dataBinding.btnMemberMuteAll.setText(R.string.video_meeting_drawer_member_mute_all);
                            }
                        }
                        // The lock state is compared against the previous room info before that
                        // info is replaced. The toast or button refresh therefore fires only on an
                        // actual change, not on every update.
                        if(viewModel.zegoRoomInfoBean.isLock() != zegoRoomInfoBean.isLock()) {
                            viewModel.zegoRoomInfoBean.setLock(zegoRoomInfoBean.isLock());
                            if(viewModel.isNewHost()) {
                                initLockButton();
                            } else {
                                if(viewModel.zegoRoomInfoBean.isLock()) {
                                    ToastUtil.showToast(R.string.meeting_main_toast_lock, 1);
                                } else {
                                    ToastUtil.showToast(R.string.meeting_main_toast_unlock, 1);
                                }
                            }
                        }

                        //处理共享请求被拒绝
                        if(!TextUtils.isEmpty(zegoRoomInfoBean.getDeny_speaker_uid()) && !zegoRoomInfoBean.getDeny_speaker_uid().equals("0") && viewModel.isNewHost()){
                            ToastUtil.showToast("共享请求被拒绝", 3);
                            viewModel.clearShareScreen();
                        }
                        // The incoming bean replaces the stored one last, after every comparison
                        // above has read the old value.
                        viewModel.zegoRoomInfoBean = zegoRoomInfoBean;
                    }
                }
            }
        }catch (Exception e){
            e.getMessage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1010 is the result of the screen that picks new members. The worker thread
        // polls every 200 ms until the device reports landscape again, and only then syncs the
        // friends on the main thread. This way the sync never runs while the activity is still in
        // portrait after returning.
        if(resultCode == Activity.RESULT_OK && requestCode == 1010) {
            new Thread(new Runnable(){
                @Override
                public void run() {
                    try {
                        Thread.sleep(200);
                        while (!AppUtil.isLandscape()) {
                            LogUtil.i("live", "" + AppUtil.isLandscape());
                            Thread.sleep(200);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    LogUtil.i("live", "" + AppUtil.isLandscape());
                    GlobalUtil.getHandler().post(new Runnable() {
                        public void run() {
                            viewModel.syncNewFriends(LiveActivity.this, data);
                        }
                    });
                }
            }).start();
        } else if(requestCode == 2014 && resultCode == Activity.RESULT_OK){
            //分享会议
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            if(friendBean != null){
                MessageUtil.sendMeetingMessage(viewModel.model,viewModel.meetingBean,friendBean, new CommonListener() {
                    @Override
                    public void onSuccess(Object object) {
                        ToastUtil.showToast(R.string.share_success, 2);
                    }

                    @Override
                    public void onFail(Object object) {
                        ToastUtil.showToast(R.string.share_fail, 2);
                    }
                });
            } else {
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                if(groupBean != null){
                    MessageGroupUtil.sendMeetingMessage(viewModel.model,viewModel.meetingBean,groupBean, new CommonListener() {
                        @Override
                        public void onSuccess(Object object) {
                            ToastUtil.showToast(R.string.share_success, 2);
                        }

                        @Override
                        public void onFail(Object object) {
                            ToastUtil.showToast(R.string.share_fail, 2);
                        }
                    });
                }
            }
        }
    }

    /**
     * 展示成员移除对话框
     * @param uid 用户ID
     * @param name 用户名
     */
    private void showRemoveMemberDialog(String uid, String name) {
        customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.video_meeting_remove_member_dialog_title);
        customDialog.setMessage(String.format(ResUtil.getString(R.string.video_meeting_remove_member_dialog_content), name));
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ZegoUtil.getInstance().commandRemoveMember(viewModel.meetingBean.getNumber(), uid, name);
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * 展示打开成员摄像头对话框
     * @param friendBean 成员对象
     */
    private void showOpenCameraDialog(FriendBean friendBean) {
        // When the target member is the local user, the command is applied directly instead of
        // being sent through the room.
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            clickCamera();
        } else {
            customDialog = new CustomDialog(this);
            customDialog.setTitle(R.string.video_meeting_open_camera_dialog_title);
            customDialog.setMessage(String.format(ResUtil.getString(R.string.video_meeting_open_camera_dialog_content), friendBean.getMaybeTrueName()));
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ZegoUtil.getInstance().commandOpenCamera(viewModel.meetingBean.getNumber(), friendBean.getFriendBeanId()+"", friendBean.getMaybeTrueName());
                }
            });
            customDialog.show();
        }
    }

    /**
     * 展示允许成员开麦对话框
     * @param friendBean 成员对象
     */
    private void showOpenMicrophoneDialog(FriendBean friendBean) {
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            clickMicrophone();
        } else {
            customDialog = new CustomDialog(this);
            customDialog.setTitle(R.string.video_meeting_open_microphone_dialog_title);
            customDialog.setMessage(String.format(ResUtil.getString(R.string.video_meeting_open_microphone_dialog_content), friendBean.getMaybeTrueName()));
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ZegoUtil.getInstance().commandOpenMicrophone(viewModel.meetingBean.getNumber(), friendBean.getFriendBeanId()+"", friendBean.getMaybeTrueName());
                }
            });
            customDialog.show();
        }
    }

    /**
     * 展示打开成员静音对话框
     * @param friendBean 成员对象
     */
    private void showOpenDeafDialog(FriendBean friendBean) {
        // The local user is deafened by checking the self-mute switch, whose listener applies the
        // change. No command is sent in this case.
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            dataBinding.switchSelfMute.setChecked(true);
        } else {
            customDialog = new CustomDialog(this);
            customDialog.setTitle(R.string.video_meeting_open_deaf_dialog_title);
            customDialog.setMessage(String.format(ResUtil.getString(R.string.video_meeting_open_deaf_dialog_content), friendBean.getMaybeTrueName()));
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ZegoUtil.getInstance().commandOpenDeaf(viewModel.meetingBean.getNumber(), friendBean.getFriendBeanId()+"", friendBean.getMaybeTrueName());
                }
            });
            customDialog.show();
        }
    }

    /**
     * 展示关闭成员摄像头对话框
     * @param friendBean 成员对象
     */
    private void showCloseCameraDialog(FriendBean friendBean) {
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            clickCamera();
        } else {
            customDialog = new CustomDialog(this);
            customDialog.setTitle(R.string.video_meeting_close_camera_dialog_title);
            customDialog.setMessage(String.format(ResUtil.getString(R.string.video_meeting_close_camera_dialog_content), friendBean.getMaybeTrueName()));
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ZegoUtil.getInstance().commandCloseCamera(viewModel.meetingBean.getNumber(), friendBean.getFriendBeanId()+"", friendBean.getMaybeTrueName());
                }
            });
            customDialog.show();
        }
    }

    /**
     * 展示关闭成员开麦对话框
     * @param friendBean 成员对象
     */
    private void showCloseMicrophoneDialog(FriendBean friendBean) {
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            clickMicrophone();
        } else {
            customDialog = new CustomDialog(this);
            customDialog.setTitle(R.string.video_meeting_close_microphone_dialog_title);
            customDialog.setMessage(String.format(ResUtil.getString(R.string.video_meeting_close_microphone_dialog_content), friendBean.getMaybeTrueName()));
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ZegoUtil.getInstance().commandCloseMicrophone(viewModel.meetingBean.getNumber(), friendBean.getFriendBeanId()+"", friendBean.getMaybeTrueName());
                }
            });
            customDialog.show();
        }
    }

    /**
     * 展示关闭成员静音对话框
     * @param friendBean 成员对象
     */
    private void showCloseDeafDialog(FriendBean friendBean) {
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            dataBinding.switchSelfMute.setChecked(false);
        } else {
            customDialog = new CustomDialog(this);
            customDialog.setTitle(R.string.video_meeting_close_deaf_dialog_title);
            customDialog.setMessage(String.format(ResUtil.getString(R.string.video_meeting_close_deaf_dialog_content), friendBean.getMaybeTrueName()));
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ZegoUtil.getInstance().commandCloseDeaf(viewModel.meetingBean.getNumber(), friendBean.getFriendBeanId()+"", friendBean.getMaybeTrueName());
                }
            });
            customDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        switch (keyCode) {
            // Back does not close the meeting. It opens the settings drawer, where exiting is
            // handled, and the key is consumed.
            case KeyEvent.KEYCODE_BACK:{
                openSettingDrawer();
                return true;
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setiZegoEventHandlerChild(IZegoEventHandler iZegoEventHandlerChild) {
        this.iZegoEventHandlerChild = iZegoEventHandlerChild;
    }

    public LiveViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void onMyPermissionsResult(int type) {
        this.dataBinding.layoutNoti.setVisibility(View.GONE);
        // The switch is set to the opposite of the current parameter, so a granted permission
        // flips the device state through the switch's change listener.
        switch (type) {
            case 0: {
                boolean switchBoolean = !((LiveViewModel) this.viewModel).liveParameter.isEnableCamera();
                this.dataBinding.switchCamera.setChecked(switchBoolean);
                break;
            }
            case 2: {
                boolean switchBoolean = !((LiveViewModel) this.viewModel).liveParameter.isEnableMicrophone();
                this.dataBinding.switchMicrophone.setChecked(switchBoolean);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("MeetingDetailActivity111" ,"Live onDestroy start ");
        // The socket and message listeners are detached so that callbacks no longer reach this
        // destroyed activity. The foreground service started for the meeting is stopped last.
        SocketService.setMeetingSocketListener(null);
        this.viewModel.setMeetingSocketListener(null);
        RongCloudUtil.getInstance().removeSingleListener(onReceiveMessageWrapperListener);

        if(viewModel != null) {
            viewModel.stopTimer();
        }

        LogUtil.i("MeetingDetailActivity111" ,"Live onDestroy finish ");
        this.stopService(new Intent(this,ForegroundService.class));
    }

    public void sendBoardRoomInfo() {
        // The local uid is written as the whiteboard owner, and the whole room info is pushed
        // under the "content" key. doRoomExtraInfoUpdate reads the same key on every member's
        // device.
        this.viewModel.zegoRoomInfoBean.setWhiteBoardName(UserUtil.getInstance().getUid()+"");
        ZegoUtil.getInstance().setRoomInfo(this.viewModel.meetingBean.getNumber(), "content", GsonUtil.toJson(this.viewModel.zegoRoomInfoBean), new IZegoRoomSetRoomExtraInfoCallback() {
            @Override
            public void onRoomSetRoomExtraInfoResult(int i) {
                LogUtil.i("zego","" + i);
            }
        });
    }

    /**
     * The host id is the current host (newhost_memberid), which can differ from the member who
     * created the meeting.
     */
    public int getHostUserId() {
        return this.viewModel.meetingBean.getNewhost_memberid();
    }
}
