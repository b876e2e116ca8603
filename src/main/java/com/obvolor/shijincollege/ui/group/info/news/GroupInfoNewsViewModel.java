/*
 * Holds the paging state (page from 1, num of 20 per request) and the listLiveData that the
 * fragment's adapter and observer read, forwarding each fetch to GroupInfoNewsModel.
 */
package com.obvolor.shijincollege.ui.group.info.news;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.NewsBean;

public class GroupInfoNewsViewModel extends BaseViewModel<GroupInfoNewsModel> {

    public int type;
    public int page = 1;
    public int num = 20;
    public ArrayListLiveData<NewsBean> listLiveData = new ArrayListLiveData<>();

    public GroupInfoNewsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupInfoNewsModel createModel() {
        return new GroupInfoNewsModel();
    }

    public void refreshDataList() {
        // Refresh resets page to 1 and passes isRefresh true; getDataList keeps the current page
        // and passes false.
        page =1;
        model.getDataList(page,num,52,listLiveData,true);

    }

    public void getDataList() {
        model.getDataList(page,num,52,listLiveData,false);
    }
}
