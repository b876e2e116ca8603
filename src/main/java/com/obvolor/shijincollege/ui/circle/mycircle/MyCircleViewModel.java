/*
 * Keeps the paging state and group list live data that MyCircleActivity uses, and passes loads and
 * refreshes on to MyCircleModel.
 */
package com.obvolor.shijincollege.ui.circle.mycircle;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.GroupBean;

public class MyCircleViewModel extends BaseViewModel<MyCircleModel> {
    public int page = 1;
    public int num = 10;

    public ArrayListLiveData<GroupBean> groupLiveData = new ArrayListLiveData<>();

    public MyCircleViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MyCircleModel createModel() {
        return new MyCircleModel();
    }

    public void refreshGroupList() {
        // A refresh always starts from page 1.
        page = 1;
        model.getGroupList(page, num, groupLiveData, true);
    }

    public void getGroupList() {
        // Returns without a request while no model is set.
        if (model == null) return;
        model.getGroupList(page, num, groupLiveData, false);
    }
}
