/*
 * Collects a meeting appointment form and hands it to the view model's addMeeting. init binds the
 * view model's meetingBean to the layout and sets the defaults: video, public, and a hidden
 * password field. Start and end times come from two date-time dialogs. Each dialog is created on
 * first use and checks a pick against server time and against the other bound. Invitees, the
 * reminder and an uploaded image come back through onActivityResult under request codes 1010, 2000
 * and 1000. clickComplete checks the theme and password before submitting, and the view model
 * closes the screen on success.
 */
package com.obvolor.shijincollege.ui.meeting.appointment;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.databinding.ActivityMeetingAppointmentBinding;
import com.obvolor.shijincollege.enums.MeetingRemindEnum;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.UploadBean;
import com.obvolor.shijincollege.ui.meeting.remind.MeetingRemindActivity;
import com.obvolor.shijincollege.ui.member.invitation.MemberInvitationActivity;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.DataUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.widget.dialog.DateTimePickDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Scheduling a meeting: theme, type, open or private, start and end, invitees, reminder, file, password and
 * description. Returns RESULT_OK with the created "meetingBean".
 */
public class MeetingAppointmentActivity extends BaseAppActivity<ActivityMeetingAppointmentBinding, MeetingAppointmentViewModel> {

    /**
     * Each dialog is built on first use and then reused, so its starting wheel position is read
     * from meetingBean only once, when it is created.
     */
    public DateTimePickDialog startDateTimePickDialog, endDateTimePickDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_appointment;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        dataBinding.setMeetingBean(viewModel.meetingBean);
        // These defaults match the mapping in clickComplete: video sends category 1 and public
        // sends isOpen 1.
        dataBinding.radioVideo.setChecked(true);
        dataBinding.radioPublic.setChecked(true);
        dataBinding.edtPassword.setVisibility(View.GONE);
        // Hiding the field does not clear its text. clickComplete reads the password only while
        // the switch is on, so hidden text is never sent.
        dataBinding.switchPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dataBinding.edtPassword.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.btn_complete) {
            clickComplete();
        } else if (id == R.id.group_start_date) {
            showStartDateTimePickDialog();
        } else if (id == R.id.group_end_date) {
            showEndDateTimePickDialog();
        } else if (id == R.id.group_member) {
            // The current invitees are passed along. The result under request code 1010 replaces
            // the whole invitee list in onActivityResult.
            Intent intent = new Intent(this, MemberInvitationActivity.class);
            intent.putExtra("invitationType", 1);
            intent.putExtra("friendBeans", viewModel.meetingBean.getInviteMember());
            intent.putExtra("isFirstTrueName", true);
            startActivityForResult(intent, 1010);
        } else if (id == R.id.group_remind) {
            // The choice comes back under request code 2000 as a MeetingRemindEnum in the extra
            // "remind".
            Intent intent = new Intent(this, MeetingRemindActivity.class);
            intent.putExtra("remind", viewModel.meetingBean.getRemind());
            startActivityForResult(intent, 2000);
        } else if (id == R.id.group_file) {
            // Request code 5 asks for photo and storage access. When it is granted,
            // onMyPermissionsResult opens the image picker with request code 1000.
            PermissionUtil.checkPermission(this, 5, mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo_storage));
        } else if (id == R.id.group_password) {
            // Tapping the row flips the switch, which fires the listener set in init that shows or
            // hides the password field.
            dataBinding.switchPassword.toggle();
        }
    }

    /**
     * The theme must be non-empty. The password is checked only when the switch is on and must be
     * exactly 6 characters; otherwise an empty string is sent. Start and end are not checked again
     * here, because only the dialog checks and the view model defaults set them.
     */
    private void clickComplete() {
        String theme = dataBinding.edtName.getText().toString();
        if (TextUtils.isEmpty(theme)) {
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
        // Radio states become codes: video 1, else 2; public 1, else 0. The description may be
        // empty.
        viewModel.addMeeting(this, theme, dataBinding.radioVideo.isChecked() ? 1 : 2, dataBinding.radioPublic.isChecked() ? 1 : 0,
                password, dataBinding.edtContent.getText().toString());
    }

    /**
     * A start pick is refused if it is before server time or not strictly before the current end.
     * For example, with the end at 10:00, picking 10:00 fails the second check. dismiss runs only
     * after both checks pass, so a refused pick leaves the dialog open.
     */
    private void showStartDateTimePickDialog() {
        if (startDateTimePickDialog == null) {
            startDateTimePickDialog = new DateTimePickDialog(this, viewModel.meetingBean.getStartTimeLong());
            startDateTimePickDialog.setTitleText(ResUtil.getString(R.string.dialog_date_time_start_time));
            startDateTimePickDialog.setOnDateTimePickWheelListen(new DateTimePickDialog.OnDateTimePickWheelListen() {
                @Override
                public void onOkClick(int year, int month, int dayOfMonth, String date, String time, String monthText, Calendar calendar) {
                    if (calendar.getTimeInMillis() < CommonUtils.getServiceTime()) {
                        ToastUtil.showToast(R.string.meeting_appointment_time_start_error, 3);
                        return;
                    }
                    if (calendar.getTimeInMillis() >= viewModel.meetingBean.getEndTimeLong()) {
                        ToastUtil.showToast(R.string.meeting_appointment_time_end_error, 3);
                        return;
                    }
                    startDateTimePickDialog.dismiss();
                    // The time is stored at minute precision, so seconds are dropped. Binding the
                    // bean again refreshes the shown times.
                    viewModel.meetingBean.setStart_time(TimeUtil.longToString(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    dataBinding.setMeetingBean(viewModel.meetingBean);
                }
            });
        }
        startDateTimePickDialog.show();
    }

    /**
     * The end pick is compared only with the current start: equal or earlier is refused, and the
     * dialog stays open.
     */
    private void showEndDateTimePickDialog() {
        if (endDateTimePickDialog == null) {
            endDateTimePickDialog = new DateTimePickDialog(this, viewModel.meetingBean.getEndTimeLong());
            endDateTimePickDialog.setTitleText(ResUtil.getString(R.string.dialog_date_time_end_time));
            endDateTimePickDialog.setOnDateTimePickWheelListen(new DateTimePickDialog.OnDateTimePickWheelListen() {
                @Override
                public void onOkClick(int year, int month, int dayOfMonth, String date, String time, String monthText, Calendar calendar) {
                    if (calendar.getTimeInMillis() <= viewModel.meetingBean.getStartTimeLong()) {
                        ToastUtil.showToast(R.string.meeting_appointment_time_end_error, 3);
                        return;
                    }
                    endDateTimePickDialog.dismiss();
                    viewModel.meetingBean.setEnd_time(TimeUtil.longToString(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    dataBinding.setMeetingBean(viewModel.meetingBean);
                }
            });
        }
        endDateTimePickDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK, so a cancelled sub-screen leaves the form as it was.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            ArrayList<FriendBean> arrayList = data.getParcelableArrayListExtra("friendBeans");
            viewModel.meetingBean.setInviteMember(arrayList);
            // Only the invitee count is shown, filled into a format string.
            dataBinding.tvMember.setText(String.format(ResUtil.getString(R.string.meeting_detail_member_size), arrayList.size()));
        } else if (resultCode == RESULT_OK && requestCode == 2000) {
            MeetingRemindEnum remindEnum = (MeetingRemindEnum) data.getSerializableExtra("remind");
            // If the extra is missing, the code falls back to NONE, and NONE's second value is
            // what gets stored as remind_time.
            if (remindEnum == null) {
                remindEnum = MeetingRemindEnum.NONE;
            }
            viewModel.meetingBean.setRemind_time(remindEnum.second);
            dataBinding.setMeetingBean(viewModel.meetingBean);
        } else if (resultCode == RESULT_OK && requestCode == 1000) {
            // Returns quietly when no URI came back or FileUtil cannot resolve it to a File.
            if (data == null || data.getData() == null) {
                return;
            }
            Uri uri = data.getData();
            File file = FileUtil.getFilePathByUri(this, uri);
            if (file == null) {
                return;
            }
            // The loading indicator is dismissed in both onNext and onError. On success only the
            // server URL is kept in meetingBean, while the label shows the local file name.
            Loading.show(this, R.string.loading_upload_file);
            DataUtil.uploadImg(file, new BaseAppObserver<BaseBean<UploadBean>>() {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull BaseBean<UploadBean> uploadBeanBaseBean) {
                    Loading.dismiss();
                    viewModel.meetingBean.setFile(uploadBeanBaseBean.getData().getUrl());
                    dataBinding.tvFile.setText(file.getName());
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    super.onError(e);
                    Loading.dismiss();
                }
            });
        }
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        // Only code 5 is handled. ACTION_PICK is limited to images in external storage, and the
        // result arrives under 1000.
        if (requestCode == 5) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 1000);
        }
    }
}
