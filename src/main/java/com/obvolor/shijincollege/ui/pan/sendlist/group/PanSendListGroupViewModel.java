/*
 * Holds the paging state for the group list and passes requests to the model; both the fragment
 * and its observer read and change page, and num is the page size used to detect the last page.
 */
package com.obvolor.shijincollege.ui.pan.sendlist.group;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.GroupBean;

public class PanSendListGroupViewModel extends BaseViewModel<PanSendListGroupModel> {
    /**
     * One-based page index: onLoadMore raises it and a failed load lowers it again.
     */
    public int page = 1;
    public int num = 10;
    public ArrayListLiveData<GroupBean> groupLiveData = new ArrayListLiveData<>();

    public PanSendListGroupViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public PanSendListGroupModel createModel() {
        return new PanSendListGroupModel();
    }

    /**
     * Resets to page 1 before asking the model, with is_refresh set to true.
     */
    public void refreshGroupList() {
        page = 1;
        model.getGroupList(page, num, groupLiveData, true);
    }

    public void getGroupList() {
        // Returns without a request when no model has been created.
        if (model == null) {
            return;
        }
        model.getGroupList(page, num, groupLiveData, false);
    }
}
