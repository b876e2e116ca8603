/*
 * Holds the list screen's state (group, identity, page counter, page size 10) and the shared
 * groupLiveData, and turns refresh and load-more requests into model calls.
 */
package com.obvolor.shijincollege.ui.group.noticelist;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.GroupNoticeBean;

public class GroupNoticeListViewModel extends BaseViewModel<GroupNoticeListModel> {

    public int groupId;
    public int identity;
    public int page = 1;
    public int num = 10;

    public ArrayListLiveData<GroupNoticeBean> groupLiveData = new ArrayListLiveData<>();


    public GroupNoticeListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupNoticeListModel createModel() {
        return new GroupNoticeListModel();
    }

    public void refreshGroupNoticeList() {
        // Resetting page first lets a later load-more continue from page 2. Both request methods
        // do nothing while model is null.
        page = 1;
        if (model != null)
            ((GroupNoticeListModel) model).getGroupNoticeList(groupId, 1, num, groupLiveData, true);
    }

    public void getGroupNoticeList() {
        if (model != null)
            ((GroupNoticeListModel) model).getGroupNoticeList(groupId, page, num, groupLiveData, false);
    }


}
