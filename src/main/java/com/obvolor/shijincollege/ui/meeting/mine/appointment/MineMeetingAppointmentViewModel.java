/*
 * Holds the paging state for the appointment list and starts its requests. page counts from 1 and
 * num is the page size; the fragment's observer also divides by num to decide whether more pages
 * may exist. position is the row last tapped, which the fragment writes and reads.
 * refreshMeetingList resets to page 1 and marks the request as a first load. getMeetingList
 * requests whatever page the fragment has already set.
 */
package com.obvolor.shijincollege.ui.meeting.mine.appointment;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.MeetingBean;

public class MineMeetingAppointmentViewModel extends BaseViewModel<MineMeetingAppointmentModel> {
    //=======================================基础数据=================================================
    public int page = 1;
    /**
     * Page size for every request. With 20, a result total that is not a multiple of 20, such as
     * 45, ends load-more.
     */
    public int num = 20;
    public ArrayListLiveData<MeetingBean> meetingsLiveData = new ArrayListLiveData<>();
    public int position;
    //=======================================初始化=================================================
    public MineMeetingAppointmentViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MineMeetingAppointmentModel createModel() {
        return new MineMeetingAppointmentModel();
    }

    //=======================================网络请求=================================================
    public void refreshMeetingList() {
        // Resetting before the request means a pull-to-refresh after paging to page 3 asks for
        // page 1 again.
        page = 1;
        model.getMeetingList(page, num, meetingsLiveData, true);
    }

    public void getMeetingList() {
        // The request is not marked as a first load, unlike refreshMeetingList, so it is the
        // load-more path.
        model.getMeetingList(page, num, meetingsLiveData, false);
    }
}
