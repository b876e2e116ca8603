/*
 * Holds the paging state and list LiveData for InstitutionalDeviceFragment and forwards page
 * requests to InstitutionalDeviceModel.
 */
package com.obvolor.shijincollege.ui.charge.institutionalDetail.device;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.FriendBean;

public class InstitutionalDeviceViewModel extends BaseViewModel<InstitutionalDeviceModel> {
    public InstitutionalDeviceViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public InstitutionalDeviceModel createModel() {
        return new InstitutionalDeviceModel();
    }

    /**
     * One-based; raised by the fragment before load-more and lowered on failure.
     */
    public int page = 1;
    /**
     * Page size used both in the request and in the fragment's remainder check.
     */
    public int num = 10;
    public ArrayListLiveData<FriendBean> myFriendsLiveData = new ArrayListLiveData<>();

    public void refreshMyFriendsList(){
        // Pull-to-refresh always restarts at page 1 and marks the request as manual.
        page = 1;
        model.getMyFriendsList(page, num, myFriendsLiveData, true);
    }

    public void getMyFriendsList(){
        model.getMyFriendsList(page, num, myFriendsLiveData, false);
    }
}
