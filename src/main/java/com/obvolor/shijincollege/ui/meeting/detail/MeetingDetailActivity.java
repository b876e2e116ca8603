/*
 * Shows one meeting's details from the view model's liveDataMeeting and lets its creator switch
 * into an edit mode and submit changes. From the same screen the user can join, set a reminder,
 * attach a file, change invitees or share the meeting. A successful load binds the MeetingBean and
 * copies remindTime, startTime and endTime into fields. The date pickers, the remind screen and
 * the upload then overwrite those fields, and clickComplete sends them. Edit mode is tracked in
 * editMode, which only clickEdit assigns. Going back while editing restores the fields from the
 * bean instead of leaving. Sub-screens report back through onActivityResult by request code, and
 * EventBus events, registered between onStart and onStop, trigger a reload or a recall dialog.
 */
package com.obvolor.shijincollege.ui.meeting.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.databinding.ActivityMeetingDetailBinding;
import com.obvolor.shijincollege.enums.MeetingRemindEnum;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.net.bean.UploadBean;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.meeting.remind.MeetingRemindActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.member.pickselect.PickSelectActivity;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.ClipUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.DataUtil;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.dialog.CameraSelectDialog;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectDialog;
import com.obvolor.shijincollege.widget.dialog.DateTimePickDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingDetailActivity extends BaseAppActivity<ActivityMeetingDetailBinding, MeetingDetailViewModel> implements View.OnClickListener {

    /**
     * Replaced on every formatMember call, so it always wraps the member list most recently shown.
     */
    public MeetingMemberAdapter adapter;
    /**
     * Each picker is created on its first show and then reused, so its initial wheel position
     * comes from the bean as it was at that first show.
     */
    public DateTimePickDialog startDateTimePickDialog, endDateTimePickDialog;
    /**
     * startTime and endTime use the "yyyy-MM-dd HH:mm" form that the pickers write and the start
     * validation parses back. uploadPath holds the URL of the last successful upload and stays
     * null until one succeeds.
     */
    private String startTime, endTime, uploadPath;
    /**
     * Mirrors the argument of the last clickEdit call. Both back paths read it to decide between
     * discarding edits and leaving the screen.
     */
    private boolean editMode = false;
    /**
     * Loaded from the bean's remind_time or taken from the remind screen's enum value. It is 0
     * until the first successful load.
     */
    private int remindTime = 0;
    /**
     * Read from the launching intent. It decides whether the delete entry appears in the more
     * dialog.
     */
    public boolean showDelete = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_detail;
    }

    @Override
    public void init() {
        LogUtil.i("MeetingDetailActivity111", "init");
        // Pushes the title view below the status bar and uses dark status bar icons to suit a
        // light background.
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        FriendUtil.clearSelected();
        // Puts the loading and error states of mLoadService over the scroll view, so retry and the
        // observer can switch between them.
        setLoadSir(dataBinding.scrollView);
        showDelete = getIntent().getBooleanExtra("showDelete", false);
        // This hiding lasts only until the first successful load, because the observer and
        // clickEdit(false) both make btnMore visible again.
        if (!showDelete) {
            dataBinding.btnMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void initObserver() {
        viewModel.liveDataMeeting.observe(this, new Observer<Resource<BaseBean<MeetingBean>>>() {
            @Override
            public void onChanged(Resource<BaseBean<MeetingBean>> baseBeanResource) {
                LogUtil.i("MeetingDetailActivity111", "onChanged");
                // Only states 1 (data loaded) and 3 (error) are handled. Any other state leaves
                // the screen as it is.
                switch (baseBeanResource.state) {
                    case 1:
                        mLoadService.showSuccess();
                        dataBinding.btnMore.setVisibility(View.VISIBLE);
                        // Called before binding so that a reload arriving mid-edit returns the
                        // screen to view mode.
                        clickEdit(false);
                        // initMeetingStatus runs later in this branch and may hide btnEdit again,
                        // so its creator and status rules take priority over this line.
                        dataBinding.btnEdit.setVisibility(View.VISIBLE);
                        dataBinding.setMeetingBean(viewModel.liveDataMeeting.getData().getData());
                        formatMember(viewModel.liveDataMeeting.getData().getData().getInviteMember());
                        setRadio(viewModel.liveDataMeeting.getData().getData().getCategory_id());
                        // These working copies let the pickers and the remind screen change values
                        // without touching the bean. The back paths restore them from the bean.
                        remindTime = viewModel.liveDataMeeting.getData().getData().getRemind_time();
                        startTime = viewModel.liveDataMeeting.getData().getData().getStart_time();
                        endTime = viewModel.liveDataMeeting.getData().getData().getEnd_time();
                        // Both helpers read the bean that was just bound, so they must run after
                        // the data is set.
                        initViewStatus();
                        initMeetingStatus();
                        break;
                    case 3:
                        mLoadService.showCallback(ErrorCallback.class);
                        // All actions are hidden on error because their handlers dereference the
                        // loaded bean.
                        dataBinding.btnJoin.setVisibility(View.GONE);
                        dataBinding.btnMore.setVisibility(View.GONE);
                        dataBinding.btnEdit.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart also delivers any sticky GET_MEETING_INFO posted while the screen
        // was stopped. Events posted while stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {
        switch (event.getMessage()) {
            case RECALL_MESSAGE_DIALOG:
                // The payload must be an Integer chat id. It is unboxed here, and only a match
                // with this meeting's chatId shows the dialog.
                int id = (int) event.getData();
                if (id == viewModel.chatId) {
                    ChatUtil.showRecallMessageDialog(this);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusSticky(MessageEvent event) {
        switch (event.getMessage()) {
            case GET_MEETING_INFO:
                // The reload runs one second later on the main handler. Its result arrives through
                // the liveDataMeeting observer like any other load.
                GlobalUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.getMeetingInfo(MeetingDetailActivity.this);
                    }
                }, 1000);
                // Removing the sticky event stops the next onStart registration from delivering it
                // again and triggering a second reload.
                EventBus.getDefault().removeStickyEvent(event);
                break;
        }
    }

    private void initMeetingStatus() {
        LogUtil.i("MeetingDetailActivity111", "initMeetingStatus");
        // Only the creator, whose memberid equals the logged-in uid, can edit. For anyone else
        // both the edit button and the member row are disabled whatever the status.
        if (viewModel.liveDataMeeting.getData().getData().getMemberid() == UserUtil.getInstance().getUid()) {
            if (viewModel.liveDataMeeting.getData().getData().getStatus() == 0) {
                dataBinding.btnEdit.setVisibility(View.VISIBLE);
                // 会议不在进行中
                dataBinding.groupMember.setEnabled(true);
            } else if (viewModel.liveDataMeeting.getData().getData().getStatus() == 1) {
                dataBinding.btnEdit.setVisibility(View.GONE);
                //会议进行中
                dataBinding.groupMember.setEnabled(true);
            } else {
                dataBinding.btnEdit.setVisibility(View.GONE);
                //会议已结束 不可修改
                dataBinding.groupMember.setEnabled(false);
            }
        } else {
            dataBinding.btnEdit.setVisibility(View.GONE);
            dataBinding.groupMember.setEnabled(false);
        }
    }

    @Override
    public void retry() {
        // Shows the loading state and fetches again. The outcome arrives in the observer, which
        // switches to success or error.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getMeetingInfo(this);
    }

    private void setRadio(int type) {
        LogUtil.i("MeetingDetailActivity111", "setRadio");
        // Category 1 selects the video radio, and any other value, including 0, selects teach.
        // clickComplete maps these back as video to 1 and everything else to 2.
        if (type == 1) {
            dataBinding.radioVideo.setChecked(true);
            return;
        }
        dataBinding.radioTeach.setChecked(true);
    }

    private void initViewStatus() {
        LogUtil.i("MeetingDetailActivity111", "initViewStatus");
        dataBinding.btnJoin.setText(ResUtil.getString(R.string.meeting_detail_enter_meeting));
        dataBinding.tvTitle.setText(R.string.meeting_detail_title);
        dataBinding.imgCode.setImageResource(R.drawable.ic_meeting_detail_code);
        // Status 2 hides the join button and switches to the ended dot. Every other status shows
        // join with the normal dot.
        if (viewModel.liveDataMeeting.getData().getData().getStatus() == 2) {
            dataBinding.btnJoin.setVisibility(View.GONE);
            dataBinding.viewDot.setBackgroundResource(R.drawable.bg_meeting_dot_end);
        } else {
            dataBinding.btnJoin.setVisibility(View.VISIBLE);
            dataBinding.viewDot.setBackgroundResource(R.drawable.bg_meeting_dot);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving edit mode rebinds the stored bean so the text fields drop unsaved edits.
        // startTime, endTime and remindTime are reset from the stored bean as well.
        if (editMode) {
            clickEdit(false);
            dataBinding.setMeetingBean(viewModel.liveDataMeeting.getData().getData());
            remindTime = viewModel.liveDataMeeting.getData().getData().getRemind_time();
            startTime = viewModel.liveDataMeeting.getData().getData().getStart_time();
            endTime = viewModel.liveDataMeeting.getData().getData().getEnd_time();
        } else {
            viewModel.back(this, false);
        }
    }

    @Override
    public void onMyClick(int viewId, View v) {
        LogUtil.i("MeetingDetailActivity111", "onMyClick: " + viewId);
        if (viewId == R.id.group_back) {
            // Repeats the restore done in onBackPressed, so the title bar back button and the
            // system back button act the same. Change both together.
            if (editMode) {
                clickEdit(false);
                dataBinding.setMeetingBean(viewModel.liveDataMeeting.getData().getData());
                remindTime = viewModel.liveDataMeeting.getData().getData().getRemind_time();
                startTime = viewModel.liveDataMeeting.getData().getData().getStart_time();
                endTime = viewModel.liveDataMeeting.getData().getData().getEnd_time();
            } else {
                viewModel.back(this, false);
            }
        } else if (viewId == R.id.btn_more) {
            showMoreDialog();
        } else if (viewId == R.id.btn_edit) {
            clickEdit(true);
        } else if (viewId == R.id.btn_complete) {
            // Only the theme is checked, and only for emptiness, so a name made only of spaces
            // passes.
            if (!checkData()) {
                return;
            }
            clickComplete();
        } else if (viewId == R.id.group_member) {
            // the member row has no action here
        } else if (viewId == R.id.group_file) {
            // Request code 0 matches the check in onMyPermissionsResult, which opens the camera
            // dialog once permission is granted.
            PermissionUtil.checkPermission(this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_file_storage));
        } else if (viewId == R.id.btn_join) {
            // 判断是否进行视频聊天 是否悬浮窗显示
            if (ZegoUtil.getInstance().isChatVideo()) {
                ToastUtil.showToast(R.string.video_meeting_voice_float, 1);
                return;
            }
            // A true result from checkFloatMeeting stops the join here.
            if (LiveUtil.getInstance().checkFloatMeeting()) {
                return;
            }
            viewModel.joinMeeting(this);
        } else if (viewId == R.id.group_start_date) {
            showStartDateTimePickDialog();
        } else if (viewId == R.id.group_end_date) {
            showEndDateTimePickDialog();
        } else if (viewId == R.id.group_remind) {
            Intent intent = new Intent(this, MeetingRemindActivity.class);
            // The stored remindTime is turned into its enum so the remind screen can preselect it.
            // The choice comes back under request code 2000.
            intent.putExtra("remind", MeetingRemindEnum.toMeetingRemindEnum(remindTime));
            startActivityForResult(intent, 2000);
        } else if (viewId == R.id.group_number) {
            // Copies the meeting number to the clipboard and confirms this with a toast.
            ClipUtil.saveClip(this, viewModel.liveDataMeeting.getData().getData().getNumber());
            ToastUtil.showToast(R.string.meeting_detail_copy_number, 2);
        }
    }

    private void showStartDateTimePickDialog() {
        LogUtil.i("MeetingDetailActivity111", "showStartDateTimePickDialog");
        if (startDateTimePickDialog == null) {
            // The wheel starts at the bean's start time as a long, not at the edited startTime.
            startDateTimePickDialog = new DateTimePickDialog(this, viewModel.liveDataMeeting.getData().getData().getStartTimeLong());
            startDateTimePickDialog.setTitleText(ResUtil.getString(R.string.dialog_date_time_start_time));
            startDateTimePickDialog.setOnDateTimePickWheelListen(new DateTimePickDialog.OnDateTimePickWheelListen() {
                @Override
                public void onOkClick(int year, int month, int dayOfMonth, String date, String time, String monthText, Calendar calendar) {
                    // Times earlier than server time, or not before the end time, are rejected and
                    // the dialog stays open.
                    if (calendar.getTimeInMillis() < CommonUtils.getServiceTime()) {
                        ToastUtil.showToast(R.string.meeting_appointment_time_start_error, 3);
                        return;
                    }
                    // The comparison uses >=, so a start equal to the end is rejected. With
                    // endTime at 10:00 on the same day, 10:00 fails and 09:59 passes.
                    if (calendar.getTimeInMillis() >= TimeUtil.stringToLong(endTime, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showToast(R.string.meeting_appointment_time_end_error, 3);
                        return;
                    }
                    startDateTimePickDialog.dismiss();
                    // startTime is stored in the form that the validation above parses. The date
                    // label uses a separate pattern that appends the weekday name to the date.
                    startTime = TimeUtil.longToString(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm");
                    dataBinding.tvStartDate.setText(TimeUtil.longToString(calendar.getTimeInMillis(), "yyyy-MM-ddEEEE"));
                    dataBinding.tvStartTime.setText(TimeUtil.longToString(calendar.getTimeInMillis(), "HH:mm"));
                }
            });
        }
        startDateTimePickDialog.show();
    }

    private void showEndDateTimePickDialog() {
        LogUtil.i("MeetingDetailActivity111", "showEndDateTimePickDialog");
        if (endDateTimePickDialog == null) {
            // Starts at the bean's end time, like the start picker does.
            endDateTimePickDialog = new DateTimePickDialog(this, viewModel.liveDataMeeting.getData().getData().getEndTimeLong());
            endDateTimePickDialog.setTitleText(ResUtil.getString(R.string.dialog_date_time_end_time));
            endDateTimePickDialog.setOnDateTimePickWheelListen(new DateTimePickDialog.OnDateTimePickWheelListen() {
                @Override
                public void onOkClick(int year, int month, int dayOfMonth, String date, String time, String monthText, Calendar calendar) {
                    // Only the past is rejected. Nothing ensures the end comes after the start.
                    if (calendar.getTimeInMillis() < CommonUtils.getServiceTime()) {
                        ToastUtil.showToast(R.string.meeting_appointment_time_end_error, 3);
                        return;
                    }
                    endDateTimePickDialog.dismiss();
                    // Stored in the same "yyyy-MM-dd HH:mm" form that the start picker parses when
                    // it compares against the end.
                    endTime = TimeUtil.longToString(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm");
                    dataBinding.tvEndDate.setText(TimeUtil.longToString(calendar.getTimeInMillis(), "yyyy-MM-ddEEEE"));
                    dataBinding.tvEndTime.setText(TimeUtil.longToString(calendar.getTimeInMillis(), "HH:mm"));
                }
            });
        }
        endDateTimePickDialog.show();
    }

    private void clickEdit(boolean isEdit) {
        LogUtil.i("MeetingDetailActivity111", "clickEdit");
        if (isEdit) {
            // isEditData is set on entering edit mode and is never cleared by this method.
            viewModel.isEditData = true;
        }
        dataBinding.edtName.setEnabled(isEdit);
        dataBinding.edtContent.setEnabled(isEdit);
        dataBinding.groupStartDate.setEnabled(isEdit);
        dataBinding.groupEndDate.setEnabled(isEdit);
        dataBinding.groupTip.setEnabled(isEdit);
        dataBinding.radioTeach.setEnabled(isEdit);
        dataBinding.radioVideo.setEnabled(isEdit);
        // Editable fields and radios follow isEdit. In edit mode only the complete button is
        // offered, and in view mode only edit and more.
        if (isEdit) {
            dataBinding.edtName.requestFocus();
            // Puts the cursor after the existing theme text so typing adds to it.
            dataBinding.edtName.setSelection(dataBinding.edtName.getText().toString().length());
            dataBinding.tvTitle.setText(R.string.meeting_detail_title_edit);
            dataBinding.btnEdit.setVisibility(View.GONE);
            dataBinding.btnComplete.setVisibility(View.VISIBLE);
            dataBinding.viewDot.setVisibility(View.INVISIBLE);
            dataBinding.btnMore.setVisibility(View.GONE);
        } else {
            dataBinding.tvTitle.setText(R.string.meeting_detail_title);
            dataBinding.btnEdit.setVisibility(View.VISIBLE);
            dataBinding.btnComplete.setVisibility(View.GONE);
            dataBinding.viewDot.setVisibility(View.VISIBLE);
            dataBinding.btnMore.setVisibility(View.VISIBLE);
        }
        editMode = isEdit;
    }

    private boolean checkData() {
        LogUtil.i("MeetingDetailActivity111", "checkData");
        if (TextUtils.isEmpty(dataBinding.edtName.getEditableText().toString())) {
            ToastUtil.showToast(R.string.check_empty_meeting_theme, 3);
            return false;
        }
        return true;
    }

    private void clickComplete() {
        LogUtil.i("MeetingDetailActivity111", "clickComplete");
        // The request is built from the edited fields and the working copies of time and reminder.
        // Nothing is written into the bean here.
        String theme = dataBinding.edtName.getEditableText().toString();
        int type = dataBinding.radioVideo.isChecked() ? 1 : 2;
        // Stays null when no file has been uploaded during this screen's life.
        String cover = uploadPath;
        String describe = dataBinding.edtContent.getText().toString();
        // Joins the invitee ids with commas and no trailing comma. Ids 5, 9 and 12 give "5,9,12",
        // and an empty member list gives "".
        String memberIds = "";
        for (FriendBean bean : viewModel.liveDataMeeting.getData().getData().getInviteMember()) {
            if (!memberIds.equals("")) {
                memberIds += ",";
            }
            memberIds += bean.getFriendBeanId();
        }
        viewModel.clickComplete(this, theme, type, startTime, endTime, memberIds, 1, "", remindTime, cover, describe);
    }

    public CameraSelectDialog.OnCameraSelectListener onCameraSelectListener = new CameraSelectDialog.OnCameraSelectListener() {
        @Override
        public void onCameraSelect(int type) {
        }
    };

    /**
     * A new dialog is built on each call. Its choice is passed to onCameraSelectListener.
     */
    public void showCameraDialog() {
        LogUtil.i("MeetingDetailActivity111", "showCameraDialog");
        CameraSelectDialog cameraSelectDialog = new CameraSelectDialog(this);
        cameraSelectDialog.setOnCameraSelectListener(onCameraSelectListener);
        cameraSelectDialog.show();
    }

    public CustomBottomSelectDialog.OnBtnSelectListener onBtnSelectListener = new CustomBottomSelectDialog.OnBtnSelectListener() {
        @Override
        public void onBtnSelect(int index) {
            // Index 0 can only be the delete entry, because it is the only item showMoreDialog
            // adds and it is added only when showDelete is true.
            if (index == 0) {
                deleteMeetingDialog();
            }
        }
    };

    public void showMoreDialog() {
        LogUtil.i("MeetingDetailActivity111", "showMoreDialog");
        // When showDelete is false the dialog opens with an empty list.
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        if (showDelete) {
            list.add(new DialogBottomSelectBtnBean(R.drawable.ic_dialog_delete, ResUtil.getString(R.string.dialog_bottom_select_delete)));
        }
        CustomBottomSelectDialog dialog = new CustomBottomSelectDialog(this, list);
        dialog.setOnBtnSelectListener(onBtnSelectListener);
        dialog.show();
    }

    private void goSingleSelectFriend() {
        // Request code 2014 is handled in onActivityResult, which sends the meeting to the chosen
        // friend or group.
        startActivityForResult(new Intent(this, PickSelectActivity.class), 2014);
    }

    private void deleteMeetingDialog() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(R.string.meeting_detail_delete_tip);
        dialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        // Only confirming hides the meeting through setListHidden. Dismissing the dialog does
        // nothing here.
        dialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                viewModel.setListHidden(MeetingDetailActivity.this);
            }
        });
        dialog.show();
    }

    private void formatMember(ArrayList<FriendBean> list) {
        LogUtil.i("MeetingDetailActivity111", "formatMember");
        // The member count label is filled from a format resource with the list size.
        dataBinding.tvMemberSize.setText(String.format(ResUtil.getString(R.string.meeting_detail_member_size), list.size()));
        // A new adapter is built for every list, and a click opens the friend info for the id at
        // the tapped position of that adapter's data.
        adapter = new MeetingMemberAdapter(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(MeetingDetailActivity.this, FriendInfoActivity.class);
                intent.putExtra("friendId", ((FriendBean) adapter.getData().get(position)).getFriendBeanId());
                startActivity(intent);
            }
        });
        dataBinding.recyclerMember.setAdapter(adapter);
        // Members are laid out seven to a row.
        dataBinding.recyclerMember.setLayoutManager(new GridLayoutManager(this, 7));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("MeetingDetailActivity111", "onActivityResult");

        // Every branch requires RESULT_OK. Apart from the 1000 branch, each reads extras from data
        // without a null check.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            Loading.show(this, R.string.loading_invite_friend);
            ArrayList<FriendBean> arrayList = data.getParcelableArrayListExtra("friendBeans");
            // The member list is replaced and redrawn only after the server accepts the invite. On
            // error only the loading dialog closes and the old list stays.
            viewModel.inviteFriend(arrayList, new BaseAppObserver<BaseBean>() {
                @Override
                public void onNext(@NonNull BaseBean baseBean) {
                    viewModel.liveDataMeeting.getData().getData().setInviteMember(arrayList);
                    formatMember(arrayList);
                    Loading.dismiss();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    super.onError(e);
                    Loading.dismiss();
                }
            });

        } else if (resultCode == RESULT_OK && requestCode == 2003) {
            // Unlike the 1010 branch, this replaces and redraws the member list locally with no
            // server call.
            ArrayList<FriendBean> arrayList = data.getParcelableArrayListExtra("friendBeans");
            viewModel.liveDataMeeting.getData().getData().setInviteMember(arrayList);
            formatMember(arrayList);
        } else if (resultCode == RESULT_OK && requestCode == 1000) {
            // Returns before the loading dialog is shown, so an empty pick leaves nothing to
            // dismiss.
            if (data == null || data.getData() == null) {
                return;
            }
            Loading.show(this, R.string.loading_upload_file);
            Uri uri = data.getData();
            File file = FileUtil.getFilePathByUri(this, uri);
            // The loading dialog is already showing at this point, so it must be dismissed before
            // returning.
            if (file == null) {
                Loading.dismiss();
                return;
            }
            DataUtil.uploadImg(file, new BaseAppObserver<BaseBean<UploadBean>>() {
                @Override
                public void onNext(@NonNull BaseBean<UploadBean> baseBeanBaseBean) {
                    Loading.dismiss();
                    // Only the URL is kept. It goes out as the cover the next time the edit is
                    // completed.
                    uploadPath = baseBeanBaseBean.getData().getUrl();
                    dataBinding.tvFile.setText(file.getName());
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    super.onError(e);
                    Loading.dismiss();
                }
            });
        } else if (resultCode == RESULT_OK && requestCode == 2000) {
            MeetingRemindEnum remindEnum = (MeetingRemindEnum) data.getSerializableExtra("remind");
            // A missing extra falls back to NONE, so both the reminder value and its label always
            // receive a value.
            if (remindEnum == null) {
                remindEnum = MeetingRemindEnum.NONE;
            }
            remindTime = remindEnum.second;
            dataBinding.tvRemind.setText(remindEnum.text);
        } else if (resultCode == RESULT_OK && requestCode == 2014) {
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            // A friend takes priority. Otherwise the group extra is used, and it is not checked
            // for null.
            if (friendBean != null) {
                // 分享给好友
                Intent intent = new Intent(this, SingleChatActivity.class);
                intent.putExtra("friendBean", friendBean);
                intent.putExtra("sendMsgType", "MeetingMsg");
                intent.putExtra("msg", viewModel.liveDataMeeting.getData().getData());
                // CLEAR_TOP reuses an existing chat screen in the back stack instead of stacking a
                // new one above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                // 分享给群聊
                Intent intent = new Intent(this, GroupChatActivity.class);
                intent.putExtra("groupBean", groupBean);
                intent.putExtra("sendMsgType", "MeetingMsg");
                intent.putExtra("msg", viewModel.liveDataMeeting.getData().getData());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        LogUtil.i("MeetingDetailActivity111", "onActivityResult finish");
    }


    @Override
    public void onMyPermissionsResult(int permissionsCode) {
        // Only code 0, the file storage request started from the file row, is handled. Other codes
        // are ignored.
        if (permissionsCode == 0) {
            showCameraDialog();
        }
    }
}
