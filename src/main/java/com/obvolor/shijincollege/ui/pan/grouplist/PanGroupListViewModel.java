/*
 * Holds the group list's paging state and starts its requests through GroupListModel. page begins
 * at 1, and num (10 by default) is the page size that PanGroupListActivity also uses to detect a
 * short last page.
 */
package com.obvolor.shijincollege.ui.pan.grouplist;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.group.list.GroupListModel;

public class PanGroupListViewModel extends BaseViewModel<GroupListModel> {

    public int page = 1;
    public int num = 10;
    public ArrayListLiveData<GroupBean> groupLiveData = new ArrayListLiveData<>();

    public PanGroupListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupListModel createModel() {
        return new GroupListModel();
    }

    public void refreshGroupList() {
        // Resets paging before the request and passes true as the model's last argument, where
        // getGroupList passes false.
        page = 1;
        model.getGroupList(page, num, groupLiveData, true);
    }

    public void getGroupList() {
        // Skips the request while no model exists.
        if (model == null) return;
        model.getGroupList(page, num, groupLiveData, false);
    }
}
