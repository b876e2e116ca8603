package com.obvolor.shijincollege.ui.live;

import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.databinding.ActivityLiveBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.dialog.MeetingHostMemberListDialog;

/**
 * Landscape live-meeting screen. It handles clicks, the lock switch's check changes, and sensor
 * events, and keeps dialog references in fields so callbacks can dismiss them.
 */
public class LiveActivity extends BaseAppFragmentActivity<ActivityLiveBinding, LiveViewModel> implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorEventListener {

    public CustomDialog customDialog;

    public MeetingHostMemberListDialog meetingHostMemberListDialog;


    /**
     * Opens a confirmation that toggles the room lock. The dialog text follows the current lock
     * state, so the same switch offers "unlock" when locked and "lock" when unlocked.
     */
    private void clickLock() {

        // All three strings read isLock() at the moment of the click, so they describe the action
        // that confirming will take, not the switch's already-flipped position.
        int message = ((LiveViewModel) viewModel).zegoRoomInfoBean.isLock()
                ? R.string.video_meeting_unlock_dialog : R.string.video_meeting_lock_dialog;
        int title = ((LiveViewModel) viewModel).zegoRoomInfoBean.isLock()
                ? R.string.video_meeting_unlock_dialog_title : R.string.video_meeting_lock_dialog_title;
        int confirm = ((LiveViewModel) viewModel).zegoRoomInfoBean.isLock()
                ? R.string.video_meeting_btn_unlock_dialog : R.string.video_meeting_btn_lock_dialog;

        // Each dialog overwrites the customDialog field. The confirm lambdas dismiss through the
        // field, so they act on the most recently created dialog.
        customDialog = new CustomDialog(LiveActivity.this);
        customDialog.setTitle(title);
        customDialog.setMessage(message);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
        customDialog.setConfirmText(confirm);
        customDialog.setCancelText(R.string.notyet);
        // The switch is only resynced in onSuccess. If lockMeeting fails, the switch keeps
        // whatever position the user left it in.
        customDialog.setConfirmClick((dialog, which) -> {
            customDialog.dismiss();
            CommonListener baseListener = new CommonListener() {
                @Override
                public void onSuccess(Object object) {
                    // Sync the switch without firing onCheckedChanged again
                    dataBinding.switchLock.setOnCheckedChangeListener(null);
                    dataBinding.switchLock.setChecked(((LiveViewModel) viewModel).zegoRoomInfoBean.isLock());
                    dataBinding.switchLock.setOnCheckedChangeListener(LiveActivity.this);
                }
            };
            ((LiveViewModel) viewModel).lockMeeting(LiveActivity.this, baseListener);
        });
        // Cancelling undoes the visual flip the user made on the switch by resetting it to the
        // model's lock state.
        customDialog.setCancelClick((DialogInterface.OnClickListener) (dialog, which) -> {

            // The listener is detached around setChecked so that restoring the switch does not
            // call onCheckedChanged and reopen this dialog. It is re-attached afterwards to keep
            // later user toggles working.
            dataBinding.switchLock.setOnCheckedChangeListener(null);
            dataBinding.switchLock.setChecked(((LiveViewModel) viewModel).zegoRoomInfoBean.isLock());
            dataBinding.switchLock.setOnCheckedChangeListener(LiveActivity.this);

        });
        customDialog.show();

    }

    /**
     * Toggles mute-all. When it is active, a plain confirm cancels it. Otherwise the dialog adds a
     * checkbox whose value is passed to muteAll and stored as canCancelMute in liveParameter.
     */
    private void clickAllMute() {

        if (((LiveViewModel) viewModel).zegoRoomInfoBean.isEnableMuteAll()) {
            customDialog = new CustomDialog(LiveActivity.this);
            customDialog.setMessage(R.string.video_meeting_mute_dialog_close_message);
            customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
            customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
            customDialog.setConfirmClick((dialog, which) -> {
                customDialog.dismiss();
                ((LiveViewModel) viewModel).cancelMuteAll();
                ((LiveViewModel) viewModel).currentMuteStatus = 0;
                // The button label is chosen from zegoRoomInfoBean.isEnableMuteAll(), so it only
                // changes if that flag was updated by the call above it.
                initAllMuteButton();
                ToastUtil.showToast(R.string.video_meeting_mute_host_close, 2);
            });
            customDialog.show();
        } else {
            customDialog = new CustomDialog(LiveActivity.this);
            customDialog.setMessage(R.string.video_meeting_mute_dialog_message);
            customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
            customDialog.setConfirmText(R.string.video_meeting_mute_dialog_commit);
            // custom_dialog_single_check supplies the message text and a checkbox. Tapping the
            // text toggles the box, which gives a larger tap target.
            View checkDialogView = View.inflate(LiveActivity.this, R.layout.custom_dialog_single_check, null);
            TextView tv_cb_message = checkDialogView.findViewById(R.id.tv_cb_message);
            TextView tv_cb_message_click = checkDialogView.findViewById(R.id.tv_cb_message);
            CheckBox cb_custom_dialog = checkDialogView.findViewById(R.id.cb_custom_dialog);
            tv_cb_message_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cb_custom_dialog.setChecked(!cb_custom_dialog.isChecked());
                }
            });
            tv_cb_message.setText(ResUtil.getString(R.string.video_meeting_mute_dialog_check_message));
            customDialog.setMiddleView(checkDialogView);

            // The checkbox is read at confirm time, so the state passed matches what the user last
            // saw in the dialog.
            customDialog.setConfirmClick((dialog, which) -> {
                customDialog.dismiss();
                ((LiveViewModel) viewModel).muteAll(cb_custom_dialog.isChecked());
                ((LiveViewModel) viewModel).liveParameter.setCanCancelMute(cb_custom_dialog.isChecked());
                ((LiveViewModel) viewModel).currentMuteStatus = 1;
                initAllMuteButton();
                ToastUtil.showToast(R.string.video_meeting_mute_host_open, 2);
            });
            customDialog.show();
        }
    }

    /**
     * Sets the mute-all button label from the room flag rather than from currentMuteStatus.
     */
    private void initAllMuteButton() {
        if (((LiveViewModel) viewModel).zegoRoomInfoBean.isEnableMuteAll()) {
            dataBinding.btnMemberMuteAll.setText(R.string.video_meeting_drawer_member_mute_all_cancel);
        } else {
            dataBinding.btnMemberMuteAll.setText(R.string.video_meeting_drawer_member_mute_all);
        }
    }

    /**
     * Same flow as clickAllDeaf's mute counterpart, but driven by the view model's allDeaf field.
     * Closing always passes true as the second argument, while opening passes the checkbox value,
     * which is also stored as canCancelDeaf.
     */
    private void clickAllDeaf() {
        if (((LiveViewModel) viewModel).allDeaf) {
            customDialog = new CustomDialog(LiveActivity.this);
            customDialog.setMessage(R.string.video_meeting_deaf_dialog_close_message);
            customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
            customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
            customDialog.setConfirmClick((dialog, which) -> {
                customDialog.dismiss();
                ((LiveViewModel) viewModel).setEveryoneBanListen(false, true);
                initAllDeafButton();
                ToastUtil.showToast(R.string.video_meeting_deaf_host_close, 2);
            });
            customDialog.show();
        } else {
            customDialog = new CustomDialog(LiveActivity.this);
            customDialog.setMessage(R.string.video_meeting_deaf_dialog_message);
            customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
            customDialog.setConfirmText(R.string.video_meeting_deaf_dialog_commit);
            View checkDialogView = View.inflate(LiveActivity.this, R.layout.custom_dialog_single_check, null);
            TextView tv_cb_message = checkDialogView.findViewById(R.id.tv_cb_message);
            TextView tv_cb_message_click = checkDialogView.findViewById(R.id.tv_cb_message);
            CheckBox cb_custom_dialog = checkDialogView.findViewById(R.id.cb_custom_dialog);
            tv_cb_message_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cb_custom_dialog.setChecked(!cb_custom_dialog.isChecked());
                }
            });
            tv_cb_message.setText(ResUtil.getString(R.string.video_meeting_deaf_dialog_check_message));
            customDialog.setMiddleView(checkDialogView);

            customDialog.setConfirmClick((dialog, which) -> {
                customDialog.dismiss();
                ((LiveViewModel) viewModel).setEveryoneBanListen(true
                        , cb_custom_dialog.isChecked());
                ((LiveViewModel) viewModel).liveParameter.setCanCancelDeaf(cb_custom_dialog.isChecked());
                initAllDeafButton();
                ToastUtil.showToast(R.string.video_meeting_deaf_host_open, 2);
            });
            customDialog.show();
        }
    }


    /**
     * Calling setChecked here with the listener attached will fire onCheckedChanged if the value
     * differs from the current one.
     */
    private void initLockButton() {
        if (((LiveViewModel) viewModel).zegoRoomInfoBean.isLock()) {
            dataBinding.switchLock.setChecked(true);
        } else {
            dataBinding.switchLock.setChecked(false);
        }
    }

    /**
     * Each open*Drawer method toggles. If the end drawer is already open, it closes instead of
     * switching content. Each method shows exactly one content group and hides the others before
     * opening.
     */
    private void openInfoDrawer() {
        if (!dataBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
            dataBinding.groupDrawerBack.setVisibility(View.GONE);
            dataBinding.groupDrawerInfo.setVisibility(View.VISIBLE);
            dataBinding.imgTitle.setImageResource(R.drawable.ic_live_title_open);
            dataBinding.groupDrawerMessage.setVisibility(View.GONE);
            dataBinding.groupDrawerMember.setVisibility(View.GONE);
            dataBinding.groupDrawerSetting.setVisibility(View.GONE);
            dataBinding.groupDrawerShare.setVisibility(View.GONE);
            dataBinding.drawerLayout.openDrawer(Gravity.END);
            // Opening the info drawer clears the unread dot and shows the message list.
            dataBinding.viewDot.setVisibility(View.GONE);
            dataBinding.recyclerMessage.setVisibility(View.VISIBLE);
            dataBinding.recyclerClass.setVisibility(View.GONE);
            dataBinding.recyclerNoClass.setVisibility(View.GONE);
            dataBinding.recyclerShare.setVisibility(View.GONE);
            dataBinding.btnShare.setVisibility(View.GONE);

        } else {
            closeDrawer();
        }
    }

    /**
     * Unlike the other open methods, this one has no else branch, so tapping it while the drawer
     * is open does nothing.
     */
    private void openMessageDrawer() {
        if (!dataBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
            dataBinding.groupDrawerBack.setVisibility(View.VISIBLE);
            dataBinding.tvDrawerTitle.setText(ResUtil.getString(R.string.video_meeting_drawer_title_message));
            dataBinding.groupDrawerMessage.setVisibility(View.VISIBLE);
            dataBinding.groupDrawerInfo.setVisibility(View.GONE);
            dataBinding.groupDrawerMember.setVisibility(View.GONE);
            dataBinding.groupDrawerSetting.setVisibility(View.GONE);
            dataBinding.groupDrawerShare.setVisibility(View.GONE);
            dataBinding.drawerLayout.openDrawer(Gravity.END);

            dataBinding.viewDot.setVisibility(View.GONE);
            dataBinding.recyclerMessage.setVisibility(View.VISIBLE);
            dataBinding.recyclerClass.setVisibility(View.GONE);
            dataBinding.recyclerNoClass.setVisibility(View.GONE);
            dataBinding.recyclerShare.setVisibility(View.GONE);
            dataBinding.btnShare.setVisibility(View.GONE);

            // Called after the message list is made visible.
            setRecyclerStack();

        }
    }

    /**
     * The title embeds the current member count. It is formatted once on open, so it does not
     * update while the drawer stays open.
     */
    private void openMemberDrawer() {
        if (!dataBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
            dataBinding.groupDrawerBack.setVisibility(View.VISIBLE);


            // The host and non-host title strings both take the same single count argument.
            if (viewModel.isNewHost()) {
                dataBinding.tvDrawerTitle.setText(String.format(ResUtil.getString(R.string.video_meeting_drawer_title_host_member),
                        ((LiveViewModel) viewModel).memberLiveData.getList().size()));
            } else {
                dataBinding.tvDrawerTitle.setText(String.format(ResUtil.getString(R.string.video_meeting_drawer_title_member),
                        ((LiveViewModel) viewModel).memberLiveData.getList().size()));
            }
            dataBinding.groupDrawerMember.setVisibility(View.VISIBLE);
            dataBinding.groupDrawerInfo.setVisibility(View.GONE);
            dataBinding.groupDrawerMessage.setVisibility(View.GONE);
            dataBinding.groupDrawerShare.setVisibility(View.GONE);

            dataBinding.recyclerMessage.setVisibility(View.GONE);
            dataBinding.recyclerShare.setVisibility(View.GONE);

            dataBinding.groupDrawerSetting.setVisibility(View.GONE);
            dataBinding.drawerLayout.openDrawer(Gravity.END);

            // Restores whichever member tab was last selected via btnMemberClass.
            if (dataBinding.btnMemberClass.isSelected()) {
                dataBinding.recyclerClass.setVisibility(View.VISIBLE);
                dataBinding.recyclerNoClass.setVisibility(View.GONE);
            } else {
                dataBinding.recyclerClass.setVisibility(View.GONE);
                dataBinding.recyclerNoClass.setVisibility(View.VISIBLE);
            }
        } else {
            closeDrawer();
        }
    }

    private void openShareDrawer() {

        if (!dataBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
            dataBinding.groupDrawerBack.setVisibility(View.VISIBLE);
            dataBinding.tvDrawerTitle.setText(ResUtil.getString(R.string.video_meeting_drawer_title_share));
            dataBinding.groupDrawerMember.setVisibility(View.GONE);
            dataBinding.groupDrawerInfo.setVisibility(View.GONE);
            dataBinding.groupDrawerMessage.setVisibility(View.GONE);
            dataBinding.groupDrawerShare.setVisibility(View.GONE);

            dataBinding.groupDrawerShare.setVisibility(View.VISIBLE);
            dataBinding.recyclerMessage.setVisibility(View.GONE);
            dataBinding.groupDrawerSetting.setVisibility(View.GONE);
            dataBinding.drawerLayout.openDrawer(Gravity.END);

            dataBinding.recyclerNoClass.setVisibility(View.GONE);
            dataBinding.recyclerClass.setVisibility(View.GONE);
            dataBinding.recyclerShare.setVisibility(View.VISIBLE);
            dataBinding.btnShare.setVisibility(View.GONE);

        } else {
            closeDrawer();
        }
    }

    private void openSettingDrawer() {
        if (!dataBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
            dataBinding.groupDrawerBack.setVisibility(View.VISIBLE);
            dataBinding.tvDrawerTitle.setText(ResUtil.getString(R.string.video_meeting_drawer_title_setting));
            dataBinding.groupDrawerMessage.setVisibility(View.GONE);
            dataBinding.groupDrawerInfo.setVisibility(View.GONE);
            dataBinding.groupDrawerMember.setVisibility(View.GONE);
            dataBinding.groupDrawerShare.setVisibility(View.GONE);
            dataBinding.recyclerMessage.setVisibility(View.GONE);
            dataBinding.groupDrawerSetting.setVisibility(View.VISIBLE);
            dataBinding.drawerLayout.openDrawer(Gravity.END);

            dataBinding.recyclerClass.setVisibility(View.GONE);
            dataBinding.recyclerNoClass.setVisibility(View.GONE);
            dataBinding.recyclerShare.setVisibility(View.GONE);
            dataBinding.btnShare.setVisibility(View.GONE);

        } else {
            closeDrawer();
        }
    }

    /**
     * The lists are hidden whether or not the drawer was open, so this method is safe to call
     * repeatedly.
     */
    private void closeDrawer() {
        LogUtil.i("live", "" + AppUtil.isLandscape());

        if (dataBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
            dataBinding.drawerLayout.closeDrawer(Gravity.END);
        }
        dataBinding.recyclerMessage.setVisibility(View.GONE);
        dataBinding.recyclerClass.setVisibility(View.GONE);
        dataBinding.recyclerNoClass.setVisibility(View.GONE);
        dataBinding.recyclerShare.setVisibility(View.GONE);
        dataBinding.imgTitle.setImageResource(R.drawable.ic_live_title_close);

    }

    /**
     * btnMemberClass and btnMemberNoClass act as a two-way tab. Exactly one is selected and only
     * its list is visible.
     */
    private void clickMemberClass() {
        dataBinding.btnMemberClass.setSelected(true);
        dataBinding.btnMemberNoClass.setSelected(false);
        dataBinding.recyclerClass.setVisibility(View.VISIBLE);
        dataBinding.recyclerNoClass.setVisibility(View.GONE);

    }

    private void clickMemberNoClass() {
        dataBinding.btnMemberClass.setSelected(false);
        dataBinding.btnMemberNoClass.setSelected(true);
        dataBinding.recyclerClass.setVisibility(View.GONE);
        dataBinding.recyclerNoClass.setVisibility(View.VISIBLE);
    }

    /**
     * The condition checks for a member count above 1 and that the current user is the host. A
     * lone host, or any non-host, exits directly.
     */
    private void clickExit() {
        // The host must hand over the host role before leaving when others remain
        if (viewModel.memberLiveData.getList().size() > 1
                && viewModel.meetingBean.getNewhost_memberid() == UserUtil.getInstance().getUid()) {
            // The dialog lists members so the host can pick a successor.
            meetingHostMemberListDialog = new MeetingHostMemberListDialog(viewModel.memberLiveData, viewModel.meetingBean);
            meetingHostMemberListDialog.setSetHostListener(new MeetingHostMemberListDialog.SetHostListener() {
                @Override
                public void onSetHost(FriendBean friendBean) {
                    // The exit happens only after setNewHost reports success. If it fails, the
                    // user stays in the meeting.
                    viewModel.setNewHost(LiveActivity.this, friendBean.getFriendBeanId(), new CommonListener() {
                        @Override
                        public void onSuccess(Object object) {
                            exitMeeting(false, false);
                        }
                    });
                }

                // Dismissing the picker leaves the user in the meeting.
                @Override
                public void onCancel() {
                }
            });
            meetingHostMemberListDialog.show(getSupportFragmentManager(), "");
        } else {
            exitMeeting(false, false);
        }
    }

    /**
     * Only the current host (newhost_memberid equal to the logged-in uid) may close the meeting.
     * Anyone else gets a toast and nothing else happens.
     */
    private void clickClose() {
        if (viewModel.meetingBean.getNewhost_memberid() != UserUtil.getInstance().getUid()) {
            ToastUtil.showToast(R.string.meeting_get_host_no_permission, 1);
            return;
        }
        if (viewModel.meetingBean.getNewhost_memberid() != UserUtil.getInstance().getUid()) {
            ToastUtil.showToast(R.string.meeting_get_host_no_permission, 1);
            return;
        }

        // This differs from a plain exit only in the second flag passed to exitMeeting.
        exitMeeting(false, true);
    }


}
