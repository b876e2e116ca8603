/*
 * Keeps the paging state and the live data that GroupListActivity observes, and turns each request
 * into a model call with the current page and size.
 */
package com.obvolor.shijincollege.ui.group.list;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.GroupBean;

public class GroupListViewModel extends BaseViewModel<GroupListModel> {
    /**
     * One-based page counter; the activity increments it for load-more and decrements it after a
     * failure.
     */
    public int page = 1;
    public int num = 10;
    public ArrayListLiveData<GroupBean> groupLiveData = new ArrayListLiveData<>();


    public GroupListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupListModel createModel() {
        return  new GroupListModel();
    }

    /**
     * 群聊列表获取-下拉刷新
     */
    public void refreshGroupList() {
        page = 1;
        // The only path that passes isShow as true.
        model.getGroupList(page, num, groupLiveData, true);
    }

    /**
     * 群聊列表获取
     */
    public void getGroupList() {
        // With no model, no request is made and the live data keeps its last value.
        if (model == null) {
            return;
        }
        model.getGroupList(page, num, groupLiveData, false);
    }
}
