/*
 * Holds the meeting list state for the fragment: the page counter, the page size and the shared
 * list live data. Loading is forwarded to the model. It also opens the booking and detail screens
 * with the request codes the fragment checks, and keeps a copy of the list in preferences for each
 * user.
 */
package com.obvolor.shijincollege.ui.main.meeting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.common.reflect.TypeToken;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.part.DataPreferences;
import com.obvolor.shijincollege.ui.meeting.appointment.MeetingAppointmentActivity;
import com.obvolor.shijincollege.ui.meeting.detail.MeetingDetailActivity;
import com.obvolor.shijincollege.ui.meeting.join.MeetingJoinActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;

public class MainMeetingViewModel extends BaseViewModel<MainMeetingModel> {
    /**
     * The fragment raises this on load-more and lowers it after an error. refreshMeetingList
     * resets it to 1.
     */
    public int page = 1;//分页加载的页码
    /**
     * Page size; the fragment's remainder check against this value decides whether paging has
     * ended.
     */
    public int num = 10;//默认一页十个
    public ArrayListLiveData<MeetingBean> meetingsLiveData = new ArrayListLiveData<>();

    public MainMeetingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MainMeetingModel createModel() {
        return new MainMeetingModel();
    }

    /**
     * 重新加载数据
     *
     * @param keyword
     */
    public void refreshMeetingList(String keyword) {
        // Resetting the field before the request means the next load-more asks for page 2.
        page = 1;
        model.getMeetingList(1, num, keyword, meetingsLiveData, true);
    }

    /**
     * 加载会议数据
     *
     * @param keyword
     */
    public void getMeetingList(String keyword) {
        // Uses whatever page the fragment last set, with the full-refresh flag off.
        model.getMeetingList(page, num, keyword, meetingsLiveData, false);
    }

    /**
     * 进入会议预约
     *
     * @param context
     * @param fragment
     */
    public void goMeetingAppointment(Activity context, Fragment fragment) {
        Intent intent = new Intent(context, MeetingAppointmentActivity.class);
        // 2001 is the request code the fragment checks to insert the booked meeting.
        fragment.startActivityForResult(intent, 2001);
    }

    /**
     * 进入到会议详情
     *
     * @param context
     * @param fragment
     * @param meeting
     */
    public void goMeetingDetail(Activity context, Fragment fragment, MeetingBean meeting) {
        Intent intent = new Intent(context, MeetingDetailActivity.class);
        //传递id和type
        intent.putExtra("id", meeting.getId());
        intent.putExtra("type", meeting.getType());
        // Only the id and type are passed; the detail screen returns the updated meeting under
        // 2002.
        fragment.startActivityForResult(intent, 2002);
    }

    /**
     * 缓存当前页面的首页信息，方便没有网时读取信息
     */
    public void savePreferenceData() {
        // Saves the whole current list, not just the first page. The key adds the user id, so each
        // user has a separate copy.
        String json = GsonUtil.toJson(meetingsLiveData.getList());
        DataPreferences.getInstance().setString(
                "meetingListData" + UserUtil.getInstance().getUid(), json);
    }

    /*
     * 读取缓存信息
     */
    public void readPreferenceData() {
        String data = DataPreferences.getInstance().getString("meetingListData" + UserUtil.getInstance().getUid());
        try {
            // If parsing fails, the exception is caught and the list is left as it was.
            ArrayList<MeetingBean> meetingBean = GsonUtil.fromLocalJson(data,
                    new TypeToken<ArrayList<MeetingBean>>(){}.getType());
            meetingsLiveData.setList(meetingBean);
        } catch (Exception e) {
        }
    }

    /**
     * Opens the join screen; goOnlineTeach below opens the same screen.
     */
    public void goVideoMeeting(Activity activity, Fragment fragment) {
        fragment.startActivity(new Intent(activity, MeetingJoinActivity.class));
    }

    public void goOnlineTeach(Activity activity, Fragment fragment) {
        fragment.startActivity(new Intent(activity, MeetingJoinActivity.class));
    }

}
