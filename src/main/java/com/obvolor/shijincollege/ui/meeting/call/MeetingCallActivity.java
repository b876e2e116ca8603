/*
 * Incoming meeting invitation screen. It plays a looping ring and shows the meeting bound from
 * MeetingJoinViewModel. It offers microphone, camera and speaker toggles and a camera preview.
 * Permissions are chained: camera (code 0) first. When both camera and microphone start enabled,
 * microphone (code 2) is requested after the camera result, granted or not, guided by
 * bNeedContinueRequestPermit. A sticky event saying the meeting ended or the invite was withdrawn
 * closes the screen when its id matches this meeting. Joining stops the ring and calls
 * enterMeeting, which shows a 6-digit password dialog when the view model reports "pass".
 */
package com.obvolor.shijincollege.ui.meeting.call;

import android.media.MediaPlayer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityMeetingCallBinding;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.meeting.join.MeetingJoinViewModel;
import com.obvolor.shijincollege.utils.OnlineConfigUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.widget.dialog.BlackEditTextDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Meeting invitation: rings while showing the host and the meeting, with the device switches of the join
 * screen. Extra "meetingBean" (from MeetingUtil.goMeetingCall); joining goes through
 * MeetingJoinViewModel.enterMeeting.
 */
public class MeetingCallActivity extends BaseAppActivity<ActivityMeetingCallBinding, MeetingJoinViewModel> {

    /**
     * Set only by initBtnStatus for the opening camera-then-microphone chain. Any click clears it,
     * so a later camera request does not chain a microphone request.
     */
    public boolean bNeedContinueRequestPermit = false;
    /**
     * releaseMedia nulls the player after release, so the several exit paths can each call it
     * again without effect.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_call;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        dataBinding.setOnClickListener(this);
        dataBinding.setMeetingBean(viewModel.meetingBean);
        initBtnStatus();

        // The ring loops until releaseMedia runs on exit, join, a matching end event or destroy.
        mediaPlayer = MediaPlayer.create(this, R.raw.ring);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen is registered only while started. Because the events are sticky, one posted
        // while stopped is delivered at the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusSticky(MessageEvent event) {
        switch (event.getMessage()) {
            case END_MEETING:
            case END_INVITE_MEETING:
                // 会议结束或邀请被取消
                if ((int) event.getData() == viewModel.meetingBean.getId()) {
                    // Only an ended meeting shows a toast; a withdrawn invitation closes silently.
                    if (event.getMessage() == EventBusMessageEnum.END_MEETING) {
                        ToastUtil.showToast(R.string.video_meeting_finish, 3);
                    }
                    releaseMedia();
                    finish();
                }
                // The sticky event is removed whether or not its id matched, so it is not
                // delivered again on the next registration.
                EventBus.getDefault().removeStickyEvent(event);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview is reopened on each resume when the camera is enabled and permission 0 is
        // held, pairing with closeCamera in onPause.
        if (viewModel.liveParameter.isEnableCamera() && PermissionUtil.getPermission(this, 0)) {
            openCamera();
        }
        // If microphone permission is missing on return, the microphone is switched off and its
        // button is shown as muted.
        if (!PermissionUtil.getPermission(this, 2)) {
            viewModel.liveParameter.setEnableMicrophone(false);
            dataBinding.btnMicrophone.setSelected(!viewModel.liveParameter.isEnableMicrophone());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        closeCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseMedia();
        if (dataBinding != null && dataBinding.cameraView != null) {
            dataBinding.cameraView.destroy();
        }
    }

    private void releaseMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void initBtnStatus() {
        // Selected means the device is off: an enabled microphone leaves its button unselected.
        dataBinding.btnMicrophone.setSelected(!viewModel.liveParameter.isEnableMicrophone());
        dataBinding.btnCamera.setSelected(!viewModel.liveParameter.isEnableCamera());
        dataBinding.btnVoice.setSelected(!viewModel.liveParameter.isEnableVoice());
        // The microphone request is chained only when the camera is also enabled. With the camera
        // off at start, no permission is requested here.
        if (viewModel.liveParameter.isEnableCamera()) {
            if (viewModel.liveParameter.isEnableMicrophone()) {
                bNeedContinueRequestPermit = true;
            }
            checkCameraPermission();
        }
    }

    private void checkMicrophonePermission() {
        dataBinding.notiContent.setText(R.string.permission_info_content_record);
        // The hint text is prepared, but the panel is kept hidden.
        dataBinding.layoutNoti.setVisibility(View.GONE);
        PermissionUtil.checkPermission(this, 2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_meeting_micro));
    }

    private void checkCameraPermission() {
        dataBinding.notiContent.setText(R.string.permission_info_content_camera);
        dataBinding.layoutNoti.setVisibility(View.GONE);
        PermissionUtil.checkPermission(this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_meeting_camera));
    }

    private void openCamera() {
        // Preview audio follows the microphone permission, not the microphone toggle.
        if (PermissionUtil.getPermission(this, 2)) {
            dataBinding.cameraView.setAudio(Audio.ON);
        } else {
            dataBinding.cameraView.setAudio(Audio.OFF);
        }
        dataBinding.cameraView.setFacing(viewModel.liveParameter.isFront() ? Facing.FRONT : Facing.BACK);
        dataBinding.cameraView.open();
        dataBinding.cameraView.setVisibility(View.VISIBLE);
    }

    private void closeCamera() {
        dataBinding.cameraView.close();
        dataBinding.cameraView.setVisibility(View.GONE);
    }

    @Override
    public void onMyClick(int id, View view) {
        // Cleared on every click so user actions never trigger the opening permission chain.
        bNeedContinueRequestPermit = false;
        if (id == R.id.btn_exit) {
            releaseMedia();
            finish();
        } else if (id == R.id.btn_join) {
            // If checkOnlineData fails, joining stops and the ring keeps playing.
            if (!OnlineConfigUtil.getInstance().checkOnlineData()) {
                return;
            }
            // The ring is released before joining and is not restarted if joining then fails.
            releaseMedia();
            enterMeeting("");
        } else if (id == R.id.btn_change_camera) {
            clickChangeCamera();
        } else if (id == R.id.btn_microphone) {
            viewModel.liveParameter.changeMicroPhoneEnable();
            dataBinding.btnMicrophone.setSelected(!viewModel.liveParameter.isEnableMicrophone());
            if (viewModel.liveParameter.isEnableMicrophone()) {
                checkMicrophonePermission();
            }
        } else if (id == R.id.btn_camera) {
            viewModel.liveParameter.changeCameraEnable();
            dataBinding.btnCamera.setSelected(!viewModel.liveParameter.isEnableCamera());
            // Turning the camera on opens the preview through the permission result. Turning it
            // off closes the preview at once.
            if (viewModel.liveParameter.isEnableCamera()) {
                checkCameraPermission();
            } else {
                closeCamera();
            }
        } else if (id == R.id.btn_voice) {
            viewModel.liveParameter.changeVoiceEnable();
            dataBinding.btnVoice.setSelected(!viewModel.liveParameter.isEnableVoice());
        }
    }

    private void enterMeeting(String password) {
        viewModel.enterMeeting(this, password, new CommonListener<String>() {
            @Override
            public void onFail(String data) {
                // Only the "pass" failure is handled here; other failure values are ignored.
                if (data.equals("pass")) {
                    showPasswordDialog();
                }
            }
        });
    }

    private void showPasswordDialog() {
        BlackEditTextDialog customDialog = new BlackEditTextDialog(this);
        customDialog.getTv_dialog_title().setText(R.string.meeting_video_dialog_password_title);
        customDialog.getTv_dialog_content().setText(R.string.meeting_video_dialog_password_content);
        customDialog.getEdt_dialog().setHint(R.string.meeting_video_dialog_password_hint);
        customDialog.getEdt_dialog().setInputType(InputType.TYPE_CLASS_NUMBER);
        customDialog.getEdt_dialog().setMaxLines(1);
        // Input is digits only and capped at 6 characters. The length check below still refuses
        // shorter entries. A wrong password makes onFail open a new dialog.
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        customDialog.getEdt_dialog().setFilters(filters);
        customDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = customDialog.getEdt_dialog().getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(R.string.check_empty_password, 3);
                    return;
                }
                if (password.length() != 6) {
                    ToastUtil.showToast(R.string.check_length_password, 3);
                    return;
                }
                enterMeeting(password);
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    private void clickChangeCamera() {
        // Flips the facing. If the preview is closed, this also enables the camera and asks for
        // permission, which opens the preview once granted.
        viewModel.liveParameter.changeFront();
        dataBinding.cameraView.setFacing(viewModel.liveParameter.isFront() ? Facing.FRONT : Facing.BACK);
        if (!dataBinding.cameraView.isOpened()) {
            viewModel.liveParameter.setEnableCamera(true);
            dataBinding.btnCamera.setSelected(false);
            checkCameraPermission();
        }
        dataBinding.btnChangeCamera.setBackgroundResource(viewModel.liveParameter.isFront() ? R.drawable.btn_change_camera_front : R.drawable.btn_change_camera_back);
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        // Both permission handlers hide the panel first.
        dataBinding.layoutNoti.setVisibility(View.GONE);
        switch (requestCode) {
            case 0:
                // When the camera is granted, the preview opens only if the camera is still
                // enabled. The microphone request follows only during the opening chain.
                if (viewModel.liveParameter.isEnableCamera()) {
                    openCamera();
                }
                if (bNeedContinueRequestPermit) {
                    dataBinding.notiContent.setText(R.string.permission_info_content_record);
                    PermissionUtil.checkPermission(this, 2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_meeting_micro));
                }
                break;
            case 2:
                // When the microphone is granted, preview audio is turned on.
                dataBinding.cameraView.setAudio(Audio.ON);
                break;
        }
    }

    @Override
    public void onMyPermissionsNotGranted(int requestCode) {
        dataBinding.layoutNoti.setVisibility(View.GONE);
        switch (requestCode) {
            case 0:
                // A camera refusal still continues to the microphone request during the opening
                // chain, then marks the camera as off.
                if (bNeedContinueRequestPermit) {
                    dataBinding.notiContent.setText(R.string.permission_info_content_record);
                    PermissionUtil.checkPermission(this, 2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_meeting_micro));
                }
                viewModel.liveParameter.setEnableCamera(false);
                dataBinding.btnCamera.setSelected(true);
                break;
            case 2:
                // A microphone refusal turns preview audio off and switches the microphone off in
                // liveParameter and on its button.
                dataBinding.cameraView.setAudio(Audio.OFF);
                viewModel.liveParameter.setEnableMicrophone(false);
                dataBinding.btnMicrophone.setSelected(true);
                break;
        }
    }
}
