/*
 * Holds the paging state and list LiveData for InstitutionalDetailFragment and forwards page
 * requests to InstitutionalDetailModel.
 */
package com.obvolor.shijincollege.ui.charge.institutionalDetail.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.FriendBean;

public class InstitutionalDetailViewModel extends BaseViewModel<InstitutionalDetailModel> {
    public InstitutionalDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public InstitutionalDetailModel createModel() {
        return new InstitutionalDetailModel();
    }

    /**
     * One-based; the fragment raises it before load-more and lowers it on failure.
     */
    public int page = 1;
    /**
     * Page size; the fragment's remainder check against this value decides whether load-more ends.
     */
    public int num = 10;
    public ArrayListLiveData<FriendBean> myFriendsLiveData = new ArrayListLiveData<>();

    public void refreshMyFriendsList(){
        // Pull-to-refresh always restarts from page 1 and marks the request as manual.
        page = 1;
        model.getMyFriendsList(page, num, myFriendsLiveData, true);
    }

    public void getMyFriendsList(){
        model.getMyFriendsList(page, num, myFriendsLiveData, false);
    }
}
