/*
 * Holds the paging state and group list for the group picker and delegates each request to
 * GroupSelectModel. refreshGroupList sends page 1 with reload true. getGroupList sends the current
 * page with reload false. The activity itself raises and lowers page.
 */
package com.obvolor.shijincollege.ui.member.groupselect;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.GroupBean;

public class GroupSelectViewModel extends BaseViewModel<GroupSelectModel> {
    public int page = 1;
    /**
     * This is the page size that the activity's modulo check compares the accumulated list
     * against.
     */
    public int num = 10;

    public ArrayListLiveData<GroupBean> groupLiveData;
    public GroupSelectViewModel(@NonNull Application application) {
        super(application);
        groupLiveData = new ArrayListLiveData<>();
    }

    @Override
    public GroupSelectModel createModel() {
        return new GroupSelectModel();
    }

    public void refreshGroupList() {
        page = 1;
        model.getGroupList(1, num, groupLiveData, true);
    }

    public void getGroupList() {
        model.getGroupList(page, num, groupLiveData, false);
    }
}
