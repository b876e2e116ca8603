/*
 * Holds the paging state and the course list for GoodClassListActivity, and delegates each load to
 * GoodClassListModel. getGroupList requests the current page. refreshGroupList first resets page
 * to 1 and flags the load as a refresh.
 */
package com.obvolor.shijincollege.ui.home.goodclasslist;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.GoodClassBean;

public class GoodClassListViewModel extends BaseViewModel<GoodClassListModel> {

    //第几页
    public int page = 1;
    //    每页几条
    public int num = 10;

    /**
     * The same instance feeds the adapter's rows and the activity's observer.
     */
    public ArrayListLiveData<GoodClassBean> goodClassLiveData = new ArrayListLiveData<>();

    public GoodClassListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GoodClassListModel createModel() {
        return new GoodClassListModel();
    }

    public void refreshGroupList() {
        page = 1;
        model.getGoodClassList(page, num, goodClassLiveData, true);
    }

    public void getGroupList() {
        model.getGoodClassList(page, num, goodClassLiveData,false);
    }

}
