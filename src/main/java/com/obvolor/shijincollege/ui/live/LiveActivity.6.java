package com.obvolor.shijincollege.ui.live;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.base.LiveBaseFragment;
import com.obvolor.shijincollege.databinding.ActivityLiveBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveLayoutJsonBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveNetBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;

public class LiveActivity extends BaseAppFragmentActivity<ActivityLiveBinding, LiveViewModel>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorEventListener {

    public boolean bNeedPublish = false;

    public LiveBaseFragment mFragment;

    public boolean isDismissView = false;

    public CustomDialog customDialog;
    /**
     * 联动按钮组的隐藏动画
     */
    private Animation animationBtnsDismiss;
    /**
     * 联动按钮组的显示动画
     */
    private Animation animationBtnsShow;

    /**
     * 横向成员列表的隐藏动画：高度变化
     */
    private ValueAnimator valueDismissAnimH;

    /**
     * 横向成员列表的显示动画：高度变化
     */
    private ValueAnimator valueShowAnimH;

    /**
     * 纵向成员列表的隐藏动画：宽度变化
     */
    private ValueAnimator valueDismissAnimV;

    /**
     * 纵向成员列表的显示动画：宽度变化
     */
    private ValueAnimator valueShowAnimV;


    /**
     * Creates the show and hide animations once. All four list animators run 200 ms, linear, with
     * no repeat.
     */
    private void initAnim() {
        animationBtnsShow = AnimationUtils.loadAnimation(this, R.anim.anim_live_btn_in);
        animationBtnsShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dataBinding.fragmentView.setEnabled(false);
                mFragment.saveMatrix();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dataBinding.groupBtns.setVisibility(View.VISIBLE);
                dataBinding.fragmentView.setEnabled(true);
                // isDismissView records whether the buttons ended up hidden. It changes only at
                // the end of an animation, not at its start.
                isDismissView = false;
                mFragment.refreshMatrix();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        animationBtnsDismiss = AnimationUtils.loadAnimation(this, R.anim.anim_live_btn_out);
        animationBtnsDismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dataBinding.fragmentView.setEnabled(false);
                mFragment.saveMatrix();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE, so the group keeps its space in the layout.
                dataBinding.groupBtns.setVisibility(View.INVISIBLE);
                dataBinding.fragmentView.setEnabled(true);
                isDismissView = true;
                mFragment.refreshMatrix();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The horizontal list's height grows from 0 to dimen_space_74, and the vertical list's
        // width from 0 to dimen_space_140. Each update rewrites the layout params.
        valueShowAnimH = ValueAnimator.ofInt(0, ResUtil.getDimensionPixelSize(R.dimen.dimen_space_74));
        valueShowAnimH.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                ViewGroup.LayoutParams params = dataBinding.groupRecyclerH.getLayoutParams();
                params.height = value;
                dataBinding.groupRecyclerH.setLayoutParams(params);
            }
        });
        valueShowAnimH.setDuration(200L);
        valueShowAnimH.setRepeatCount(0);
        valueShowAnimH.setInterpolator(new LinearInterpolator());

        valueDismissAnimH = ValueAnimator.ofInt(ResUtil.getDimensionPixelSize(R.dimen.dimen_space_74), 0);
        valueDismissAnimH.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                ViewGroup.LayoutParams params = dataBinding.groupRecyclerH.getLayoutParams();
                params.height = value;
                dataBinding.groupRecyclerH.setLayoutParams(params);
                // Only the horizontal hide refreshes the fragment matrix on every frame. The other
                // three animators do not.
                mFragment.refreshMatrix();
            }
        });
        valueDismissAnimH.setDuration(200L);
        valueDismissAnimH.setRepeatCount(0);
        valueDismissAnimH.setInterpolator(new LinearInterpolator());

        valueShowAnimV = ValueAnimator.ofInt(0, ResUtil.getDimensionPixelSize(R.dimen.dimen_space_140));
        valueShowAnimV.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                ViewGroup.LayoutParams params = dataBinding.groupRecyclerV.getLayoutParams();
                params.width = value;
                dataBinding.groupRecyclerV.setLayoutParams(params);
            }
        });
        valueShowAnimV.setDuration(200L);
        valueShowAnimV.setRepeatCount(0);
        valueShowAnimV.setInterpolator(new LinearInterpolator());

        valueDismissAnimV = ValueAnimator.ofInt(ResUtil.getDimensionPixelSize(R.dimen.dimen_space_140), 0);
        valueDismissAnimV.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                ViewGroup.LayoutParams params = dataBinding.groupRecyclerV.getLayoutParams();
                params.width = value;
                dataBinding.groupRecyclerV.setLayoutParams(params);
            }
        });
        valueDismissAnimV.setDuration(200L);
        valueDismissAnimV.setRepeatCount(0);
        valueDismissAnimV.setInterpolator(new LinearInterpolator());
    }

    private void showBtns() {
        // Records the time the buttons were shown, from CommonUtils.getServiceTime.
        viewModel.showBtnsTime = CommonUtils.getServiceTime();
        dataBinding.groupBtns.startAnimation(animationBtnsShow);
    }

    private void dismissBtns() {
        dataBinding.groupBtns.startAnimation(animationBtnsDismiss);
    }

    private void showMeetingMemberH() {
        valueShowAnimH.start();
    }

    private void dismissMeetingMemberH() {
        valueDismissAnimH.start();
    }

    private void showMeetingMemberV() {
        valueShowAnimV.start();
    }

    private void dismissMeetingMemberV() {
        valueDismissAnimV.start();
    }

    private void initLiveLayout() {
        viewModel.getLiveLayoutInfo();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        LogUtil.i("onCheckedChanged", "isChecked: " + isChecked);
        if (id == R.id.switch_camera) {
            // Turning the camera on needs a new publish slot only when this client is not yet
            // publishing. Non-hosts are refused once the member count reaches max_people, and the
            // switch is reset to off.
            if (isChecked && TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream()) && !viewModel.isNewHost()) {
                if (ZegoUtil.getInstance().getMeetingMemberSize() >= viewModel.meetingBean.getMax_people()) {
                    ToastUtil.showToast(R.string.meeting_number_max, 3);
                    buttonView.setChecked(false);
                    return;
                }
            }
            clickCamera(isChecked);
        } else if (id == R.id.switch_microphone) {
            // Under a room-wide mute a non-host may open the microphone only if
            // allowOpenMicrophone was set beforehand. Otherwise the switch is turned back off.
            if (isChecked && !viewModel.liveParameter.isCanCancelMute() && !viewModel.isNewHost()) {
                if (!viewModel.allowOpenMicrophone) {
                    //会议室被禁言
                    ToastUtil.showToast(R.string.video_meeting_drawer_setting_microphone_mute_all, 3);
                    buttonView.setChecked(false);
                    return;
                }
            }
            // allowOpenMicrophone lets one open through the room-wide mute. It is cleared right
            // away, so a later toggle is checked again.
            viewModel.allowOpenMicrophone = false;

            if (isChecked && TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream()) && !viewModel.isNewHost()) {
                if (ZegoUtil.getInstance().getMeetingMemberSize() >= viewModel.meetingBean.getMax_people()) {
                    ToastUtil.showToast(R.string.meeting_number_max, 3);
                    buttonView.setChecked(false);
                    return;
                }
            }
            clickMicroPhone(isChecked);
        } else if (id == R.id.switch_voice) {
            clickVoice(isChecked);
        } else if (id == R.id.switch_self_mute) {
            // The self-mute switch is inverted: unchecking it ends deafness. The room-wide deaf
            // setting blocks that for non-hosts unless allowCloseDeaf is set.
            if (!isChecked && !viewModel.liveParameter.isCanCancelDeaf() && !viewModel.isNewHost()) {
                if (!viewModel.allowCloseDeaf) {
                    //会议室被设置全员静音
                    ToastUtil.showToast(R.string.video_meeting_drawer_setting_deaf_all, 3);
                    buttonView.setChecked(true);
                    return;
                }
            }
            // allowCloseDeaf and allDeafNotApi are one-shot flags. They are cleared after each use
            // so the next manual toggle goes through the usual checks and API call.
            viewModel.allowCloseDeaf = false;
            clickDeaf(isChecked, viewModel.allDeafNotApi);
            viewModel.allDeafNotApi = false;
        } else if (id == R.id.switch_lock) {
            clickLock();
        }
    }

    /**
     * bNeedPublish is held false while the camera side changes, so the camera is not republished
     * midway. It is set back to true at the end.
     */
    private void clickCameraOri(boolean isFront) {
        bNeedPublish = false;
        if (!dataBinding.switchCamera.isChecked()) {
            // Choosing a camera side turns the camera on first. That goes through onCheckedChanged
            // and may be refused when the room is full.
            dataBinding.switchCamera.setChecked(true);
        }
        if (isFront) {
            dataBinding.btnSettingFront.setSelected(true);
            dataBinding.btnSettingBehind.setSelected(false);
            ZegoUtil.getInstance().useFrontCamera(true);
        } else {
            dataBinding.btnSettingFront.setSelected(false);
            dataBinding.btnSettingBehind.setSelected(true);
            ZegoUtil.getInstance().useFrontCamera(false);
        }
        viewModel.liveParameter.setFront(isFront);
        mFragment.clickCameraOri(isFront);
        bNeedPublish = true;
    }

    private void clickCamera(boolean enable) {
        bNeedPublish = false;
        ZegoUtil.getInstance().enableCamera(enable, viewModel.zegoSteamInfoBean);
        viewModel.liveParameter.setEnableCamera(enable);
        mFragment.clickCamera(enable);
        viewModel.me.setEnableCamera(enable);
        viewModel.formatMemberType();
        viewModel.memberLiveData.refresh();
        // bNeedPublish follows whether the camera ended up on.
        bNeedPublish = enable;
        checkPublishStream();
        dataBinding.btnVideoCamera.setSelected(enable);
        if (enable) {
            dataBinding.btnCameraOri.setVisibility(View.VISIBLE);
        } else {
            dataBinding.btnCameraOri.setVisibility(View.GONE);
        }
    }

    private void clickMicroPhone(boolean enable) {
        ZegoUtil.getInstance().muteMicrophone(!enable, viewModel.zegoSteamInfoBean);
        mFragment.clickMicroPhone(enable);
        viewModel.liveParameter.setEnableMicrophone(enable);
        viewModel.me.setEnableMicroPhone(enable);
        viewModel.formatMemberType();
        viewModel.memberLiveData.refresh();

        // Stores the switch state as 1 or 0, not the enable argument.
        viewModel.lastMicrophone = dataBinding.switchMicrophone.isChecked() ? 1 : 0;
        checkPublishStream();
        dataBinding.btnVideoMicrophone.setSelected(enable);
    }

    /**
     * Starts publishing only when no stream is active and camera or microphone is on, and stops it
     * only when one is active and both are off, so repeated calls do nothing. The stream id is the
     * meeting number followed by the user id, e.g. "8801" + 42 gives "880142".
     */
    private void checkPublishStream() {
        //摄像头和麦克风都关闭时不需要推流
        if (!viewModel.liveParameter.isEnableCamera() && !viewModel.liveParameter.isEnableMicrophone()) {
            //停止推流
            if (!TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream())) {
                ZegoUtil.getInstance().stopPublishingStream();
                viewModel.syncSteamList();
            }
        } else {
            if (TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream())) {
                ZegoUtil.getInstance().startPublishingStream(viewModel.meetingBean.getNumber() + UserUtil.getInstance().getUid(), viewModel.zegoSteamInfoBean);
                setPublishConfig();
                viewModel.syncSteamList();
            }
        }
    }

    private void clickVoice(boolean enable) {
        ZegoUtil.getInstance().muteSpeaker(!enable);
        viewModel.liveParameter.setEnableVoice(enable);
        mFragment.clickVoice(enable);
    }

    private void clickDeaf(boolean enable, boolean notApi) {
        ZegoUtil.getInstance().muteSelf(enable);
        viewModel.liveParameter.setEnableDeaf(enable);
        // notApi is true when the change came from the room-wide setting, so the server is not
        // told again.
        if (!notApi) {
            viewModel.setDeaf(enable ? 1 : 0);
        }
        mFragment.clickDeaf(enable);
        viewModel.me.setEnableDeaf(enable);
        viewModel.memberLiveData.refresh();
        // The listener is removed while the switch is set, so setChecked does not call
        // onCheckedChanged again and repeat the deaf API call. It is then put back.
        dataBinding.switchSelfMute.setOnCheckedChangeListener(null);
        dataBinding.switchSelfMute.setChecked(enable);
        dataBinding.switchSelfMute.setOnCheckedChangeListener(this);
    }

    public void showSetChiefDialog(FriendBean friendBean) {
        // Only the current new host may open this dialog.
        if (viewModel.meetingBean.getNewhost_memberid() != UserUtil.getInstance().getUid()) {
            return;
        }
        customDialog = new CustomDialog(this);
        customDialog.setTitle(String.format(ResUtil.getString(R.string.video_meeting_set_chief), friendBean.getMaybeTrueName()));
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
                // streamId is worked out but never read. setChiefUser builds its own stream id.
                String streamId = "";
                if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                    streamId += UserUtil.getInstance().getUid();
                } else {
                    streamId = friendBean.getStreamId().replace(viewModel.meetingBean.getNumber(), "");
                }
                setChiefUser(friendBean, true);
            }
        });
        customDialog.show();
    }

    private void showSetHostDialog(FriendBean friendBean) {
        customDialog = new CustomDialog(this);
        customDialog.setTitle(String.format(ResUtil.getString(R.string.video_meeting_set_host),
                friendBean.getMaybeTrueName()));
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                viewModel.meetingBean.setNewHost(friendBean);
                viewModel.setNewHost(LiveActivity.this, friendBean.getFriendBeanId(), new CommonListener() {
                    @Override
                    public void onSuccess(Object model) {
                        initAdmin();
                        viewModel.memberLiveData.refresh();
                    }

                    @Override
                    public void onFail(Object any) {
                        // If the server rejects the change, the host is set back to this user
                        // locally.
                        viewModel.meetingBean.setNewHost(viewModel.me);
                    }
                });
            }
        });
        customDialog.show();
    }

    private void showGetHostDialog() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(ResUtil.getString(R.string.video_meeting_get_host));
        dialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                viewModel.setNewHost(LiveActivity.this, UserUtil.getInstance().getUid(), new CommonListener() {
                    @Override
                    public void onSuccess(Object model) {
                        viewModel.meetingBean.setNewhost_memberid(UserUtil.getInstance().getUid());
                        initAdmin();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Rewrites the first entry of the scene layout so the chosen member fills it, then both posts
     * the new layout locally and uploads it. Assumes layoutLiveData holds a value whose scene
     * layout has at least one entry.
     */
    private void setChiefUser(FriendBean friendBean, boolean clearSpeaker) {
        // When a shared stream exists and clearSpeaker is set, the room's speaker is reset to "-1"
        // and the agree and deny speaker ids are cleared before the room extra info is
        // republished. The result code of that call is ignored.
        if (clearSpeaker && viewModel.shareStream.getValue() != null) {
            viewModel.zegoRoomInfoBean.setSpeaker_uid("-1");
            viewModel.zegoRoomInfoBean.setAgree_speaker_uid(null);
            viewModel.zegoRoomInfoBean.setDeny_speaker_uid(null);
            ZegoUtil.getInstance().setRoomInfo(viewModel.meetingBean.getNumber(), "content", GsonUtil.toJson(viewModel.zegoRoomInfoBean), new IZegoRoomSetRoomExtraInfoCallback() {
                @Override
                public void onRoomSetRoomExtraInfoResult(int errorCode) {
                }
            });
        }
        MeetingLiveNetBean liveNetBean = viewModel.layoutLiveData.getValue();
        MeetingLiveLayoutJsonBean liveLayoutJsonBean = liveNetBean.getScene_layout().get(0);
        liveLayoutJsonBean.setUsername(friendBean.getMaybeTrueName());
        liveLayoutJsonBean.setHead_img(friendBean.getHead_img());
        liveLayoutJsonBean.setUid(friendBean.getFriendBeanId());
        // Built the same way as the publish id in checkPublishStream, meeting number then uid, so
        // the layout points at the stream that member publishes.
        liveLayoutJsonBean.setStream_id(viewModel.meetingBean.getNumber() + friendBean.getFriendBeanId());
        viewModel.layoutLiveData.postValue(liveNetBean);
        viewModel.uploadLiveLayoutInfo(liveNetBean);
    }
}
