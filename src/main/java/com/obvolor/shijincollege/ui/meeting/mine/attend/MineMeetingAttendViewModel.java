/*
 * Holds the paging state for the attend list and forwards loads to the model. The fragment reads
 * and writes page, num and position directly, so these fields are shared state.
 */
package com.obvolor.shijincollege.ui.meeting.mine.attend;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.MeetingBean;

public class MineMeetingAttendViewModel extends BaseViewModel<MineMeetingAttendModel> {

    public int page = 1;
    /**
     * Page size; the fragment also uses it to spot a short, final page.
     */
    public int num = 20;
    public int position;

    public ArrayListLiveData<MeetingBean> meetingsLiveData = new ArrayListLiveData<>();

    public MineMeetingAttendViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MineMeetingAttendModel createModel() {
        return new MineMeetingAttendModel();
    }


    /**
     * Starts again from page 1 with the refresh flag set.
     */
    public void refreshMeetingList() {
        page = 1;
        model.getMeetingList(page, num, meetingsLiveData, true);
    }

    public void getMeetingList() {

        // Uses page as it stands; the fragment raises it before a load-more.
        model.getMeetingList(page, num, meetingsLiveData, false);
    }

}
