/*
 * Holds the paging state and the two list LiveData objects for the group classes and meetings
 * fragment. refresh methods reset page to 1 before asking the model. get methods use page as it
 * stands, which the fragment advances before calling them and rolls back on failure.
 */
package com.obvolor.shijincollege.ui.group.info.live;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;

public class GroupInfoLiveViewModel extends BaseViewModel<GroupInfoLiveModel> {

    /**
     * page is shared by both lists; num is the page size the fragment also uses to detect the last
     * page; type 0 selects classes, any other value selects meetings.
     */
    public int page = 1, num = 20, type = 0;

    /**
     * Set by the fragment from the host activity before any request.
     */
    public int group_id;

    public ArrayListLiveData<GoodClassBean> classLiveData;
    public ArrayListLiveData<GoodMeetingBean> meetingLiveData;

    public GroupInfoLiveViewModel(@NonNull Application application) {
        super(application);
        classLiveData = new ArrayListLiveData<>();
        meetingLiveData = new ArrayListLiveData<>();
    }

    @Override
    public GroupInfoLiveModel createModel() {
        return new GroupInfoLiveModel();
    }

    public void refreshClassList() {
        // Page resets here before the request goes out, so the refresh always starts from the
        // first page.
        page = 1;
        model.getClassList(page, num, group_id, classLiveData, true);
    }

    public void getClassList() {
        // Uses the page the fragment has already incremented; false marks a load-more rather than
        // a refresh.
        model.getClassList(page, num, group_id, classLiveData, false);
    }

    public void refreshMeetingList() {
        page = 1;
        model.getMeetingList(page, num, group_id, meetingLiveData, true);
    }

    /**
     * Meeting counterpart of getClassList, sharing the same page counter.
     */
    public void getMeetingList() {
        model.getMeetingList(page, num, group_id, meetingLiveData, false);
    }
}
