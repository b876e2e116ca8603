/*
 * Holds the paging state and result LiveData for the class search and forwards list requests to
 * ClassSearchModel, with isRefresh true for a refresh and false for a next page or retry.
 */
package com.obvolor.shijincollege.ui.search.main.classsearch;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.GoodClassBean;

public class ClassSearchViewModel extends BaseViewModel<ClassSearchModel> {

    /**
     * The page is 1-based, and ClassSearchFragment also raises and lowers it directly. num is the
     * page size that the fragment's end-of-list check divides by.
     */
    public int page = 1;
    public int num = 10;
    public ArrayListLiveData<GoodClassBean> goodClassLiveData = new ArrayListLiveData<>();

    public ClassSearchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public ClassSearchModel createModel() {
        return new ClassSearchModel();
    }

    public void refreshClassList(String keyword) {
        // A refresh always restarts at page 1. For example, after pages 1 to 3 have loaded, the
        // next request is page 1.
        page = 1;
        model.getGoodClassList(keyword, page, num, goodClassLiveData, true);
    }

    public void getClassList(String keyword) {
        model.getGoodClassList(keyword, page, num, goodClassLiveData, false);
    }
}
