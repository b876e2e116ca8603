/*
 * Holds the paging state of the institutional list and forwards every request to
 * InstitutionalListModel, which always targets the same myFriendsLiveData.
 */
package com.obvolor.shijincollege.ui.charge.institutionalList;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.FriendBean;

public class InstitutionalListViewModel extends BaseViewModel<InstitutionalListModel> {
    /**
     * Page number, counted from 1. The activity raises it for load-more and lowers it after an
     * error.
     */
    public int page = 1;
    /**
     * Page size; the activity also checks list size against it to tell when the last page has
     * arrived.
     */
    public int num = 10;

    public ArrayListLiveData<FriendBean> myFriendsLiveData = new ArrayListLiveData<>();

    public InstitutionalListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public InstitutionalListModel createModel() {
        return new InstitutionalListModel();
    }

    public void refreshMyFriendsList() {
        page = 1;
        // Only this path passes true for bFastRefresh; getMyFriendsList sends the current page
        // unchanged with false.
        model.getMyFriendsList(page, num, myFriendsLiveData, true);
    }

    public void getMyFriendsList() {
        model.getMyFriendsList(page, num, myFriendsLiveData, false);
    }
}
