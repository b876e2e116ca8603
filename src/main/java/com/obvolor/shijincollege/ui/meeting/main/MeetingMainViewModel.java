/*
 * Holds the paging state and list data for the meeting list screen and starts its navigation.
 * refreshMeetingList resets to page 1, while getMeetingList fetches whatever page the activity has
 * set. The request codes 2001 and 2002 must match the checks in the activity's onActivityResult.
 */
package com.obvolor.shijincollege.ui.meeting.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.ui.meeting.appointment.MeetingAppointmentActivity;
import com.obvolor.shijincollege.ui.meeting.detail.MeetingDetailActivity;
import com.obvolor.shijincollege.ui.meeting.join.MeetingJoinActivity;

public class MeetingMainViewModel extends BaseViewModel<MeetingMainModel> {

    /**
     * Advanced by the activity before a load-more request and decreased there when that request
     * fails.
     */
    public int page = 1;
    /**
     * Page size sent with every request; the activity also uses it to decide, from the list size,
     * whether more pages can exist.
     */
    public int num = 10;
    public ArrayListLiveData<MeetingBean> meetingsLiveData = new ArrayListLiveData<>();

    public MeetingMainViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MeetingMainModel createModel() {
        return new MeetingMainModel();
    }


    public void refreshMeetingList(String searchKey) {
        page = 1;
        // A refresh passes needCode true and a page load passes false; both deliver results into
        // the same list live data.
        model.getMeetingList(page, num, searchKey, meetingsLiveData, true);
    }

    public void getMeetingList(String searchKey) {
        model.getMeetingList(page, num, searchKey, meetingsLiveData, false);
    }

    public void back(Activity activity) {
        activity.finish();
    }

    public void goMeetingAppointment(Activity activity) {
        Intent intent = new Intent(activity, MeetingAppointmentActivity.class);
        activity.startActivityForResult(intent, 2001);
    }

    public void goMeetingDetail(Activity activity, MeetingBean meetingBean) {
        Intent intent = new Intent(activity, MeetingDetailActivity.class);
        // Only the meeting id is passed; the detail screen sends the updated bean back under
        // request code 2002.
        intent.putExtra("id", meetingBean.getId());
        activity.startActivityForResult(intent, 2002);
    }

    public void goVideoMeeting(Activity activity) {
        Intent intent = new Intent(activity, MeetingJoinActivity.class);
        // meetingType 1 here and 2 in goOnlineTeach; MeetingJoinNumberViewModel reads this extra
        // and defaults to 1 when it is absent.
        intent.putExtra("meetingType", 1);
        activity.startActivity(intent);
    }

    public void goOnlineTeach(Activity activity) {
        Intent intent = new Intent(activity, MeetingJoinActivity.class);
        intent.putExtra("meetingType", 2);
        activity.startActivity(intent);
    }
}
