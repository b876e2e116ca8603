/*
 * Entry screen for starting a meeting, routing taps to an instant meeting, a scheduled meeting or
 * the user's own meetings. init passes this activity to the binding as its click handler, and
 * onMyClick, an override of a base-class method, chooses the next screen by the tapped view's id.
 * The back row simply finishes this activity.
 */
package com.obvolor.shijincollege.ui.meeting.sponsor;

import android.content.Intent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivitySponsorMeetingBinding;
import com.obvolor.shijincollege.ui.meeting.add.AddMeetingActivity;
import com.obvolor.shijincollege.ui.meeting.appointment.MeetingAppointmentActivity;
import com.obvolor.shijincollege.ui.meeting.mine.MineMeetingActivity;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

public class SponsorMeetingActivity extends BaseAppActivity<ActivitySponsorMeetingBinding,
        SponsorMeetingViewModel> {

    @Override
    public void initObserver() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sponsor_meeting;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.group_now) {
            // An instant meeting is refused with a toast while ZegoUtil reports a video chat, and
            // stopped without a message when LiveUtil.checkFloatMeeting returns true;
            // AddMeetingActivity opens only when both checks pass.
            if (ZegoUtil.getInstance().isChatVideo()) {
                ToastUtil.showToast(R.string.video_meeting_voice_float, 1);
                return;
            }
            if (LiveUtil.getInstance().checkFloatMeeting()) {
                return;
            }

            Intent intent = new Intent(this, AddMeetingActivity.class);
            // Only this path passes meetingType 1; the appointment and mine rows open their
            // screens with no extras.
            intent.putExtra("meetingType", 1);
            startActivity(intent);
        } else if (id == R.id.group_appointment) {
            startActivity(new Intent(this, MeetingAppointmentActivity.class));
        } else if (id == R.id.btn_mine) {
            startActivity(new Intent(this, MineMeetingActivity.class));
        }
    }
}
