/*
 * Collects the settings for a new meeting and keeps a camera preview in step with the microphone,
 * camera and speaker switches. The switches read and flip the LiveParameter held by the view
 * model; a selected button means that feature is off. Permissions go through PermissionUtil with
 * request code 0 for the camera and 2 for the microphone. The answers arrive in
 * onMyPermissionsResult or onMyPermissionsNotGranted, which open the preview, set the audio and
 * may chain the next request. Enter validates the theme and password, then hands creation to the
 * view model.
 */
package com.obvolor.shijincollege.ui.meeting.add;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityAddMeetingBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.member.invitation.MemberInvitationActivity;
import com.obvolor.shijincollege.utils.OnlineConfigUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;

import java.util.ArrayList;

/**
 * Starting a meeting or class: theme, open or private, type, password and invitees, with a camera preview and the
 * microphone, camera and speaker switches used when entering.
 */
public class AddMeetingActivity extends BaseAppActivity<ActivityAddMeetingBinding, AddMeetingViewModel> {

    /**
     * When true, the microphone request is made right after the camera answer, whether the camera
     * was granted or not. initBtnStatus sets it when both start enabled; any click clears it.
     */
    public boolean bNeedContinueRequestPermit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_meeting;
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
        initView();
        // Runs after initView so the button states reflect liveParameter's starting values.
        initBtnStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the preview on return only if the camera is wanted and camera permission is
        // still held.
        if (viewModel.liveParameter.isEnableCamera() && PermissionUtil.getPermission(this, 0)) {
            openCamera();
        }
        // If microphone permission is missing on return, the microphone is switched off and its
        // button shown as off.
        if (!PermissionUtil.getPermission(this, 2)) {
            viewModel.liveParameter.setEnableMicrophone(false);
            dataBinding.btnMicrophone.setSelected(!viewModel.liveParameter.isEnableMicrophone());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview is closed whenever the screen is paused; onResume reopens it when allowed.
        closeCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy releases the camera view for good, unlike close in onPause.
        if (dataBinding != null && dataBinding.cameraView != null) {
            dataBinding.cameraView.destroy();
        }
    }

    private void initView() {
        // meetingType 2 gets the teaching title; any other value gets the video title.
        dataBinding.tvVideoTitle.setText(viewModel.meetingType == 2 ? R.string.meeting_detail_type_teach : R.string.meeting_detail_type_video);
        setOpen(true);
        // The preselected category follows meetingType: 2 stays 2, everything else becomes 1.
        setCategory(viewModel.meetingType == 2 ? 2 : 1);
        // The password box stays hidden until the switch is turned on.
        dataBinding.edtPassword.setVisibility(View.GONE);
        dataBinding.switchPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dataBinding.edtPassword.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initBtnStatus() {
        dataBinding.btnMicrophone.setSelected(!viewModel.liveParameter.isEnableMicrophone());
        dataBinding.btnCamera.setSelected(!viewModel.liveParameter.isEnableCamera());
        dataBinding.btnVoice.setSelected(!viewModel.liveParameter.isEnableVoice());
        // Starting with the camera on triggers the camera request; if the microphone is also on,
        // the flag makes the microphone request follow.
        if (viewModel.liveParameter.isEnableCamera()) {
            if (viewModel.liveParameter.isEnableMicrophone()) {
                bNeedContinueRequestPermit = true;
            }
            checkCameraPermission();
        }
    }

    // 公开 / 私密
    private void setOpen(boolean isOpen) {
        dataBinding.radioOpen.setChecked(isOpen);
        dataBinding.radioPrivate.setChecked(!isOpen);
    }

    // 1 会诊, 2 示教
    private void setCategory(int category) {
        dataBinding.radioHuizhen.setChecked(category == 1);
        dataBinding.radioShijiao.setChecked(category == 2);
    }

    private void checkMicrophonePermission() {
        dataBinding.notiContent.setText(R.string.permission_info_content_record);
        // Prepares the record notice text while keeping the notice hidden before PermissionUtil
        // runs request 2.
        dataBinding.layoutNoti.setVisibility(View.GONE);
        PermissionUtil.checkPermission(this, 2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_meeting_micro));
    }

    private void checkCameraPermission() {
        dataBinding.notiContent.setText(R.string.permission_info_content_camera);
        // Prepares the camera notice text and keeps the notice hidden before request 0.
        dataBinding.layoutNoti.setVisibility(View.GONE);
        PermissionUtil.checkPermission(this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_meeting_camera));
    }

    private void openCamera() {
        // The preview records audio only when microphone permission is already granted.
        if (PermissionUtil.getPermission(this, 2)) {
            dataBinding.cameraView.setAudio(Audio.ON);
        } else {
            dataBinding.cameraView.setAudio(Audio.OFF);
        }
        // Facing follows liveParameter, so the preview matches the side chosen by the switch.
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
        // Cleared on every click so a user action never triggers the queued microphone request.
        bNeedContinueRequestPermit = false;
        if (id == R.id.btn_close) {
            finish();
        } else if (id == R.id.btn_change_camera) {
            clickChangeCamera();
        } else if (id == R.id.tv_open) {
            setOpen(true);
        } else if (id == R.id.tv_private) {
            setOpen(false);
        } else if (id == R.id.tv_huizhen) {
            setCategory(1);
        } else if (id == R.id.tv_shijiao) {
            setCategory(2);
        } else if (id == R.id.group_invitation) {
            // Request 1010 passes the current invitees so the picker starts from them; the result
            // is read in onActivityResult.
            Intent intent = new Intent(this, MemberInvitationActivity.class);
            intent.putExtra("invitationType", 1);
            intent.putExtra("friendBeans", viewModel.inviteMember);
            intent.putExtra("isFirstTrueName", true);
            startActivityForResult(intent, 1010);
        } else if (id == R.id.btn_enter) {
            clickEnter();
        } else if (id == R.id.btn_microphone) {
            viewModel.liveParameter.changeMicroPhoneEnable();
            dataBinding.btnMicrophone.setSelected(!viewModel.liveParameter.isEnableMicrophone());
            // Only turning the microphone on asks for permission; turning it off needs no request.
            if (viewModel.liveParameter.isEnableMicrophone()) {
                checkMicrophonePermission();
            }
        } else if (id == R.id.btn_camera) {
            viewModel.liveParameter.changeCameraEnable();
            dataBinding.btnCamera.setSelected(!viewModel.liveParameter.isEnableCamera());
            // Turning the camera on waits for the permission answer to open the preview; turning
            // it off closes it at once.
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

    private void clickEnter() {
        String title = dataBinding.edtName.getText().toString();
        // Checks run in order and stop at the first failure: empty theme, then, with the switch
        // on, empty password, then a length other than 6 (e.g. "12345" fails), then online
        // configuration.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(R.string.check_empty_meeting_theme, 3);
            return;
        }
        String password = "";
        if (dataBinding.switchPassword.isChecked()) {
            password = dataBinding.edtPassword.getText().toString();
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showToast(R.string.check_empty_password, 3);
                return;
            }
            if (password.length() != 6) {
                ToastUtil.showToast(R.string.check_length_password, 3);
                return;
            }
        }
        // Returns without a toast of its own here.
        if (!OnlineConfigUtil.getInstance().checkOnlineData()) {
            return;
        }
        // Category 2 when the teaching radio is checked, else 1. isOpen is 1 for open and 0 for
        // private. password stays "" when the switch is off.
        viewModel.addMeeting(this, title, dataBinding.radioShijiao.isChecked() ? 2 : 1,
                dataBinding.radioOpen.isChecked() ? 1 : 0, password);
    }

    private void clickChangeCamera() {
        // Flips the side first, so an open preview switches at once.
        viewModel.liveParameter.changeFront();
        dataBinding.cameraView.setFacing(viewModel.liveParameter.isFront() ? Facing.FRONT : Facing.BACK);
        // With the preview closed, flipping also turns the camera on and asks for permission; the
        // preview opens after the grant.
        if (!dataBinding.cameraView.isOpened()) {
            viewModel.liveParameter.setEnableCamera(true);
            dataBinding.btnCamera.setSelected(false);
            checkCameraPermission();
        }
        // The button background shows the side now in use.
        dataBinding.btnChangeCamera.setBackgroundResource(viewModel.liveParameter.isFront() ? R.drawable.btn_change_camera_front : R.drawable.btn_change_camera_back);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the invitation request is handled.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            ArrayList<FriendBean> arrayList = data.getParcelableArrayListExtra("friendBeans");
            // The list returned by the picker replaces the invitees; the label shows its size,
            // e.g. 3 invitees formats 3 into the string.
            viewModel.inviteMember = arrayList;
            dataBinding.tvVideoInvitation.setText(String.format(ResUtil.getString(R.string.meeting_detail_member_size), arrayList.size()));
        }
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        // The notice is hidden whatever the answer.
        dataBinding.layoutNoti.setVisibility(View.GONE);
        switch (requestCode) {
            case 0:
                // Opens the preview only if the camera is still wanted when the grant arrives.
                if (viewModel.liveParameter.isEnableCamera()) {
                    openCamera();
                }
                // Chains the microphone request queued in initBtnStatus.
                if (bNeedContinueRequestPermit) {
                    dataBinding.notiContent.setText(R.string.permission_info_content_record);
                    PermissionUtil.checkPermission(this, 2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_meeting_micro));
                }
                break;
            case 2:
                // With the microphone granted, preview audio, the parameter and the button are all
                // set to on together.
                dataBinding.cameraView.setAudio(Audio.ON);
                viewModel.liveParameter.setEnableMicrophone(true);
                dataBinding.btnMicrophone.setSelected(false);
                break;
        }
    }

    @Override
    public void onMyPermissionsNotGranted(int requestCode) {
        dataBinding.layoutNoti.setVisibility(View.GONE);
        switch (requestCode) {
            case 0:
                // A camera refusal still lets the queued microphone request go ahead.
                if (bNeedContinueRequestPermit) {
                    dataBinding.notiContent.setText(R.string.permission_info_content_record);
                    PermissionUtil.checkPermission(this, 2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_meeting_micro));
                }
                // Without permission the camera is switched off and its button shown as off.
                viewModel.liveParameter.setEnableCamera(false);
                dataBinding.btnCamera.setSelected(true);
                break;
            case 2:
                // A microphone refusal turns preview audio and the parameter off and shows the
                // button as off.
                dataBinding.cameraView.setAudio(Audio.OFF);
                viewModel.liveParameter.setEnableMicrophone(false);
                dataBinding.btnMicrophone.setSelected(true);
                break;
        }
    }
}
