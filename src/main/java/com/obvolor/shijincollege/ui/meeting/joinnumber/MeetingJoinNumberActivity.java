/*
 * Screen for joining a video meeting by typing its number. It shows a camera preview plus
 * microphone, camera and voice toggles that edit the view model's live parameters. Joining checks
 * the typed code and the online configuration, then asks the view model to join; any failure
 * reported back opens a six-digit password dialog that retries with the same code. Camera
 * permission uses request code 0 and microphone permission uses code 2, and their callbacks open
 * the preview, switch preview audio or turn the matching toggle off. The preview opens in onResume
 * when allowed, closes in onPause and is destroyed in onDestroy.
 */
package com.obvolor.shijincollege.ui.meeting.joinnumber;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.gyf.immersionbar.ImmersionBar;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityMeetingJoinNumberBinding;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.OnlineConfigUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.widget.dialog.BlackEditTextDialog;

public class MeetingJoinNumberActivity extends BaseAppActivity<ActivityMeetingJoinNumberBinding, MeetingJoinNumberViewModel> {


    @Override
    public void init() {
        // statusBarDarkFont(false) keeps the status bar text and icons light.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        dataBinding.setOnClickListener(this);

        initView();
        // A button shows as selected when its feature is off, so the toggles start out matching
        // the stored live parameters.
        initBtnStatus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_join_number;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview reopens on each resume only when the camera setting is on and camera
        // permission (code 0) is already held; onPause closes it again.
        if (viewModel.liveParameter.isEnableCamera() && PermissionUtil.getPermission(this, 0)) {
            openCamera();
        }

        // If microphone permission is not held on resume, the setting is turned off and the button
        // shows the off state.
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
        // Guarded so teardown does not dereference a missing binding or preview view.
        if (dataBinding != null && dataBinding.cameraView != null) {
            dataBinding.cameraView.destroy();
        }
    }

    private void initView() {
        dataBinding.edtVideoCode.setVisibility(View.VISIBLE);
        dataBinding.tvVideoTitle.setText(ResUtil.getString(R.string.meeting_video_hint));
        dataBinding.btnInvitation.setText(ResUtil.getString(R.string.meeting_video_join));

        //软键盘回车键监听
        dataBinding.edtVideoCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 键盘“前往”键直接加入会议
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    clickJoin();
                    // Returning true consumes the Go action; any other action returns false, so
                    // the default editor handling runs.
                    return true;
                }
                return false;
            }
        });
    }

    private void initBtnStatus() {
        dataBinding.btnMicrophone.setSelected(!viewModel.liveParameter.isEnableMicrophone());
        dataBinding.btnCamera.setSelected(!viewModel.liveParameter.isEnableCamera());
        dataBinding.btnVoice.setSelected(!viewModel.liveParameter.isEnableVoice());
    }

    /**
     * When true, a camera permission result, granted or refused, is followed by a microphone
     * permission request; every click resets it to false.
     */
    public boolean bNeedContinueRequestPermit = false;

    /**
     * The result comes back to onMyPermissionsResult or onMyPermissionsNotGranted with request
     * code 2.
     */
    private void checkMicrophonePermission() {
        dataBinding.notiContent.setText(R.string.permission_info_content_record);
        dataBinding.layoutNoti.setVisibility(View.GONE);
        PermissionUtil.checkPermission(this, 2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_meeting_micro));
    }

    /**
     * The result comes back with request code 0, where a grant opens the preview if the camera
     * setting is still on.
     */
    private void checkCameraPermission() {
        dataBinding.notiContent.setText(R.string.permission_info_content_camera);
        dataBinding.layoutNoti.setVisibility(View.GONE);
        PermissionUtil.checkPermission(this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_meeting_camera));
    }

    //打开摄像头
    private void openCamera() {
        // Preview audio follows whether microphone permission is currently held, not the
        // microphone toggle.
        if (PermissionUtil.getPermission(this, 2)) {
            dataBinding.cameraView.setAudio(Audio.ON);
        } else {
            dataBinding.cameraView.setAudio(Audio.OFF);
        }

        // Facing comes from liveParameter, so the preview matches the choice made through
        // clickChangeCamera.
        dataBinding.cameraView.setFacing(viewModel.liveParameter.isFront() ? Facing.FRONT : Facing.BACK);
        dataBinding.cameraView.open();
        dataBinding.cameraView.setVisibility(View.VISIBLE);
    }

    private void closeCamera() {
        dataBinding.cameraView.close();
        dataBinding.cameraView.setVisibility(View.GONE);
    }

    @Override
    public void onMyClick(@IdRes int viewId, View v) {
        bNeedContinueRequestPermit = false;
        if (viewId == R.id.btn_close) {
            finish();
        } else if (viewId == R.id.btn_change_camera) {
            clickChangeCamera();
        } else if (viewId == R.id.btn_invitation) {
            clickJoin();
        } else if (viewId == R.id.btn_microphone) {
            // Permission is requested only when the microphone is being turned on; turning it off
            // just updates the setting and the button.
            viewModel.liveParameter.changeMicroPhoneEnable();
            dataBinding.btnMicrophone.setSelected(!viewModel.liveParameter.isEnableMicrophone());
            if (viewModel.liveParameter.isEnableMicrophone()) {
                checkMicrophonePermission();
            }
        } else if (viewId == R.id.btn_camera) {
            // Turning the camera on requests permission, and the preview opens from the grant
            // callback; turning it off closes the preview at once.
            viewModel.liveParameter.changeCameraEnable();
            dataBinding.btnCamera.setSelected(!viewModel.liveParameter.isEnableCamera());
            if (viewModel.liveParameter.isEnableCamera()) {
                checkCameraPermission();
            } else {
                closeCamera();
            }
        } else if (viewId == R.id.btn_voice) {
            viewModel.liveParameter.changeVoiceEnable();
            dataBinding.btnVoice.setSelected(!viewModel.liveParameter.isEnableVoice());
        }
    }

    //加入会议
    private void clickJoin() {
        String code = dataBinding.edtVideoCode.getText().toString();
        // An empty code shows a toast and sends no request.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(R.string.meeting_video_code_empty, 3);
            return;
        }

        // Joining stops without a message when checkOnlineData returns false.
        if (!OnlineConfigUtil.getInstance().checkOnlineData()) return;

        // The first attempt uses an empty password; the listener ignores the failure value, so any
        // failure reported here opens the password dialog.
        viewModel.joinVideoMeeting(this, code, "", new CommonListener() {
            @Override
            public void onFail(Object o) {
                //密码输入框
                showPasswordDialog();
            }
        });
    }

    private void showPasswordDialog() {
        BlackEditTextDialog blackEditTextDialog = new BlackEditTextDialog(this);
        blackEditTextDialog.getTv_dialog_title().setText(R.string.meeting_video_dialog_password_title);
        blackEditTextDialog.getTv_dialog_content().setText(R.string.meeting_video_dialog_password_content);
        blackEditTextDialog.getEdt_dialog().setHint(R.string.meeting_video_dialog_password_hint);
        // Numeric keyboard on a single line, and the LengthFilter caps input at 6 characters, so
        // the length check below can only reject shorter input.
        blackEditTextDialog.getEdt_dialog().setInputType(InputType.TYPE_CLASS_NUMBER);
        blackEditTextDialog.getEdt_dialog().setMaxLines(1);
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        blackEditTextDialog.getEdt_dialog().setFilters(filters);
        blackEditTextDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = blackEditTextDialog.getEdt_dialog().getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(R.string.check_empty_password, 3);
                    return;
                }

                // Exactly six digits are needed: "12345" is rejected here and "123456" goes
                // through.
                if (password.length() != 6) {
                    ToastUtil.showToast(R.string.check_length_password, 3);
                    return;
                }

                // The code is read from the field again at confirm time rather than captured when
                // the dialog opened.
                String code = dataBinding.edtVideoCode.getText().toString();
                viewModel.joinVideoMeeting(MeetingJoinNumberActivity.this, code, password, new CommonListener() {
                    @Override
                    public void onFail(Object o) {
                        //密码输入框
                        showPasswordDialog();
                    }
                });
                // The dialog closes right after the request starts; a further failure opens a new
                // dialog instead of reusing this one.
                blackEditTextDialog.dismiss();
            }
        });
        blackEditTextDialog.show();
    }

    private void clickChangeCamera() {
        viewModel.liveParameter.changeFront();
        dataBinding.cameraView.setFacing(viewModel.liveParameter.isFront() ? Facing.FRONT : Facing.BACK);
        // If the preview is closed, switching cameras also turns the camera setting on and
        // requests permission, and the grant callback then opens the preview with the new facing.
        if (!dataBinding.cameraView.isOpened()) {
            viewModel.liveParameter.setEnableCamera(true);
            dataBinding.btnCamera.setSelected(false);
            checkCameraPermission();
        }
        // The button background shows which camera is now selected.
        dataBinding.btnChangeCamera.setBackgroundResource(viewModel.liveParameter.isFront() ? R.drawable.btn_change_camera_front : R.drawable.btn_change_camera_back);
    }


    @Override
    public void onMyPermissionsResult(int requestCode) {
        // Code 0 is camera and code 2 is microphone, matching checkCameraPermission and
        // checkMicrophonePermission.
        dataBinding.layoutNoti.setVisibility(View.GONE);
        switch (requestCode) {
            case 0:

                if (viewModel.liveParameter.isEnableCamera()) {
                    openCamera();
                }

                // Chains the microphone request after the camera one when the flag is set.
                if (bNeedContinueRequestPermit) {
                    dataBinding.notiContent.setText(R.string.permission_info_content_record);
                    PermissionUtil.checkPermission(this, 2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_meeting_micro));
                }
                break;
            case 2:
                // A microphone grant turns preview audio on.
                dataBinding.cameraView.setAudio(Audio.ON);
                break;
        }
    }

    @Override
    public void onMyPermissionsNotGranted(int requestCode) {
        dataBinding.layoutNoti.setVisibility(View.GONE);
        switch (requestCode) {
            case 0:

                if (bNeedContinueRequestPermit) {
                    dataBinding.notiContent.setText(R.string.permission_info_content_record);
                    PermissionUtil.checkPermission(this, 2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_meeting_micro));
                }
                // A camera refusal turns the camera setting off and shows its button as off; the
                // chained microphone request above still runs when the flag is set.
                viewModel.liveParameter.setEnableCamera(false);
                dataBinding.btnCamera.setSelected(true);
                break;
            case 2:
                // A microphone refusal mutes the preview and turns the microphone setting off.
                dataBinding.cameraView.setAudio(Audio.OFF);
                viewModel.liveParameter.setEnableMicrophone(false);
                dataBinding.btnMicrophone.setSelected(true);
                break;
        }
    }

}
