/*
 * Pre-join screen for a meeting. It previews the camera and lets the user toggle microphone,
 * camera, voice and camera facing, then joins through the view model. Toggle state lives in
 * viewModel.liveParameter, and a selected button means that feature is off. PermissionUtil signs 0
 * (camera) and 2 (microphone) label the permission requests, and onMyPermissionsResult and
 * onMyPermissionsNotGranted sync liveParameter and the buttons with the outcome. The camera opens
 * in onResume, closes in onPause and is destroyed in onDestroy.
 */
package com.obvolor.shijincollege.ui.meeting.join;

import android.content.DialogInterface;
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
import com.obvolor.shijincollege.databinding.ActivityMeetingJoinBinding;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.OnlineConfigUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.dialog.BlackEditTextDialog;

public class MeetingJoinActivity extends BaseAppActivity<ActivityMeetingJoinBinding, MeetingJoinViewModel>
        implements View.OnClickListener {

    /**
     * Set at startup only when camera and microphone both start enabled, so the microphone request
     * follows the camera result whether granted or denied. Any click clears it.
     */
    public boolean bNeedContinueRequestPermit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_join;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        dataBinding.setOnClickListener(this);
        initView();
        // initBtnStatus may start a camera permission request, so it runs after the views are
        // bound.
        initBtnStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the foreground and pairs with closeCamera in onPause; the camera
        // opens only if it is enabled and the camera permission is held.
        if (viewModel.liveParameter.isEnableCamera() && PermissionUtil.getPermission(this, 0)) {
            openCamera();
        }
        // Without microphone permission the microphone is forced off, so the button state matches
        // what can actually be recorded.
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
        // Guards against a binding or camera view that was never created before destroying the
        // camera.
        if (this.dataBinding != null && ((ActivityMeetingJoinBinding) dataBinding).cameraView != null) {
            ((ActivityMeetingJoinBinding) dataBinding).cameraView.destroy();
        }
    }

    @Override
    public void initObserver() {

    }

    private void initView() {
        dataBinding.setMeetingBean(viewModel.meetingBean);
        ((ActivityMeetingJoinBinding) dataBinding).tvVideoName.setVisibility(View.VISIBLE);
        ((ActivityMeetingJoinBinding) dataBinding).tvVideoTitle.setText(ResUtil.getString(R.string.meeting_video_title));
        ((ActivityMeetingJoinBinding) dataBinding).btnJoin.setText(ResUtil.getString(R.string.meeting_video_join));
    }

    /**
     * Each button is selected when its feature is disabled.
     */
    private void initBtnStatus() {
        ((ActivityMeetingJoinBinding) dataBinding).btnMicrophone.setSelected(!viewModel.liveParameter.isEnableMicrophone());
        ((ActivityMeetingJoinBinding) dataBinding).btnCamera.setSelected(!viewModel.liveParameter.isEnableCamera());
        ((ActivityMeetingJoinBinding) dataBinding).btnVoice.setSelected(!viewModel.liveParameter.isEnableVoice());
        // Startup asks for permission only when the camera is enabled. An enabled microphone alone
        // is not requested here.
        if (viewModel.liveParameter.isEnableCamera()) {
            if (viewModel.liveParameter.isEnableMicrophone()) {
                bNeedContinueRequestPermit = true; //如果进入会议室的时候camera和麦克风都选中,则在camera权限处理后立即发出audio请求
            }
            checkCameraPermission();
        }
    }

    /**
     * The notice text is set but layoutNoti is hidden, and the request carries its own message.
     */
    private void checkMicrophonePermission() {
        ((ActivityMeetingJoinBinding) dataBinding).notiContent.setText(R.string.permission_info_content_record);
        ((ActivityMeetingJoinBinding) dataBinding).layoutNoti.setVisibility(View.GONE);
        PermissionUtil.checkPermission(this, 2, mPermissionGrant,
                ResUtil.getString(R.string.permission_msg_meeting_micro));
    }

    private void checkCameraPermission() {
        ((ActivityMeetingJoinBinding) dataBinding).notiContent.setText(R.string.permission_info_content_camera);
        ((ActivityMeetingJoinBinding) dataBinding).layoutNoti.setVisibility(View.GONE);
        PermissionUtil.checkPermission(this, 0, mPermissionGrant,
                ResUtil.getString(R.string.permission_msg_meeting_camera));
    }

    /**
     * Recording audio is turned on only if the microphone permission is already held; otherwise
     * the preview is silent.
     */
    private void openCamera() {
        if (PermissionUtil.getPermission(this, 2)) {
            ((ActivityMeetingJoinBinding) dataBinding).cameraView.setAudio(Audio.ON);
        } else {
            ((ActivityMeetingJoinBinding) dataBinding).cameraView.setAudio(Audio.OFF);
        }
        ((ActivityMeetingJoinBinding) dataBinding).cameraView.setFacing(viewModel.liveParameter.isFront() ? Facing.FRONT : Facing.BACK);
        ((ActivityMeetingJoinBinding) dataBinding).cameraView.open();
        ((ActivityMeetingJoinBinding) dataBinding).cameraView.setVisibility(View.VISIBLE);
    }

    private void closeCamera() {
        ((ActivityMeetingJoinBinding) dataBinding).cameraView.close();
        ((ActivityMeetingJoinBinding) dataBinding).cameraView.setVisibility(View.GONE);
    }

    @Override
    public void onMyClick(int id, View view) {
        // A user click cancels any pending chained microphone request.
        bNeedContinueRequestPermit = false;
        if (id == R.id.btn_close) {
            finish();
        } else if (id == R.id.btn_change_camera) {
            clickChangeCamera();
        } else if (id == R.id.btn_join) {
            // Joining is blocked unless the online config check passes.
            if (!OnlineConfigUtil.getInstance().checkOnlineData()) {
                return;
            }
            // The first attempt sends an empty password. A "pass" failure opens the password
            // dialog, an "end" failure opens the ended dialog, and any other failure value does
            // nothing.
            viewModel.enterMeeting(this, "", new CommonListener<String>() {
                @Override
                public void onFail(String data) {
                    if (data.equals("pass")) {
                        showPasswordDialog();
                    } else if (data.equals("end")) {
                        showEndDialog();
                    }
                }
            });
        } else if (id == R.id.btn_microphone) {
            // Turning the microphone on requests permission. Turning it off only flips the flag
            // and the button.
            viewModel.liveParameter.changeMicroPhoneEnable();
            dataBinding.btnMicrophone.setSelected(!viewModel.liveParameter.isEnableMicrophone());
            if (viewModel.liveParameter.isEnableMicrophone()) {
                checkMicrophonePermission();
            }
        } else if (id == R.id.btn_camera) {
            viewModel.liveParameter.changeCameraEnable();
            dataBinding.btnCamera.setSelected(!viewModel.liveParameter.isEnableCamera());
            // Turning the camera on requests permission, and the preview opens once it is granted.
            // Turning it off closes the preview at once.
            if (viewModel.liveParameter.isEnableCamera()) {
                checkCameraPermission();
            } else {
                closeCamera();
            }
        } else if (id == R.id.btn_voice) {
            // Voice toggles without any permission request.
            viewModel.liveParameter.changeVoiceEnable();
            dataBinding.btnVoice.setSelected(!viewModel.liveParameter.isEnableVoice());
        }
    }

    /**
     * 大会已结束
     */
    private void showEndDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.meeting_video_dialog_end);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setButtonMode(CustomDialog.ButtonMode.single);
        customDialog.setSingleText(R.string.know);
        // The single button closes the join screen, since the meeting cannot be entered.
        customDialog.setSingleClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        customDialog.show();
    }

    private void showPasswordDialog() {
        BlackEditTextDialog customDialog = new BlackEditTextDialog(this);
        customDialog.getTv_dialog_title().setText(R.string.meeting_video_dialog_password_title);
        customDialog.getTv_dialog_content().setText(R.string.meeting_video_dialog_password_content);
        customDialog.getEdt_dialog().setHint(R.string.meeting_video_dialog_password_hint);
        // Digits only, at most six characters through the length filter.
        customDialog.getEdt_dialog().setInputType(InputType.TYPE_CLASS_NUMBER);
        customDialog.getEdt_dialog().setMaxLines(1);
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        customDialog.getEdt_dialog().setFilters(filters);
        customDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = customDialog.getEdt_dialog().getText().toString();
                // An empty entry shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(R.string.check_empty_password, 3);
                    return;
                }
                // Anything other than exactly six digits is rejected, for example "12345" shows
                // the length toast and the dialog stays open.
                if (password.length() != 6) {
                    ToastUtil.showToast(R.string.check_length_password, 3);
                    return;
                }
                // Any failure of this attempt opens a fresh password dialog, whatever the failure
                // value.
                viewModel.enterMeeting(MeetingJoinActivity.this, password, new CommonListener() {
                    @Override
                    public void onFail(Object data) {
                        showPasswordDialog();
                    }
                });
                // The dialog is dismissed as soon as the request is sent, without waiting for its
                // result.
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * Flips the facing and applies it to the preview. If the camera is not open, it also turns the
     * camera on and requests permission, so the preview opens with the new facing.
     */
    private void clickChangeCamera() {
        viewModel.liveParameter.changeFront();
        ((ActivityMeetingJoinBinding) dataBinding).cameraView.setFacing(viewModel.liveParameter.isFront() ? Facing.FRONT : Facing.BACK);
        if (!((ActivityMeetingJoinBinding) dataBinding).cameraView.isOpened()) {
            viewModel.liveParameter.setEnableCamera(true);
            dataBinding.btnCamera.setSelected(false);
            checkCameraPermission();
        }
        ((ActivityMeetingJoinBinding) dataBinding).btnChangeCamera.setBackgroundResource(viewModel.liveParameter.isFront() ? R.drawable.btn_change_camera_front : R.drawable.btn_change_camera_back);
    }

    @Override
    public void onMyPermissionsResult(int permissionSign) {
        ((ActivityMeetingJoinBinding) dataBinding).layoutNoti.setVisibility(View.GONE);
        // Sign 0 is camera and 2 is microphone, matching the requests above.
        switch (permissionSign) {
            case 0: //camera
                // The preview opens only if the camera is still enabled, since the user may have
                // turned it off while the request was pending.
                if (viewModel.liveParameter.isEnableCamera()) {
                    openCamera();
                }
                // Chains the microphone request after the camera result when both were enabled at
                // startup.
                if (bNeedContinueRequestPermit) {
                    ((ActivityMeetingJoinBinding) dataBinding).notiContent.setText(R.string.permission_info_content_record);
                    PermissionUtil.checkPermission(this, 2, mPermissionGrant,
                            ResUtil.getString(R.string.permission_msg_meeting_micro));
                }
                break;
            // A granted microphone turns recording on, enables the microphone and clears the
            // button's selected state.
            case 2: //audio
                ((ActivityMeetingJoinBinding) dataBinding).cameraView.setAudio(Audio.ON);
                viewModel.liveParameter.setEnableMicrophone(true);
                dataBinding.btnMicrophone.setSelected(false);
                break;
        }
    }

    @Override
    public void onMyPermissionsNotGranted(int permissionSign) {
        ((ActivityMeetingJoinBinding) dataBinding).layoutNoti.setVisibility(View.GONE);
        switch (permissionSign) {
            case 0: //camera
                // A denied camera still triggers the chained microphone request, so the microphone
                // prompt is not skipped.
                if (bNeedContinueRequestPermit) {
                    ((ActivityMeetingJoinBinding) dataBinding).notiContent.setText(R.string.permission_info_content_record);
                    PermissionUtil.checkPermission(this, 2, mPermissionGrant,
                            ResUtil.getString(R.string.permission_msg_meeting_micro));
                }
                // Denial turns the camera off and marks its button as selected, meaning disabled.
                viewModel.liveParameter.setEnableCamera(false);
                dataBinding.btnCamera.setSelected(true);
                break;
            case 2: //audio
                ((ActivityMeetingJoinBinding) dataBinding).cameraView.setAudio(Audio.OFF);
                // Denial turns the microphone off so later camera opens stay silent.
                viewModel.liveParameter.setEnableMicrophone(false);
                dataBinding.btnMicrophone.setSelected(true);
                break;
        }
    }
}
