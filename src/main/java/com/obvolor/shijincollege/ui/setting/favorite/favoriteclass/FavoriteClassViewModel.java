/*
 * Keeps the page state for the favorite-course list and forwards page requests to
 * FavoriteClassModel, which fills classLiveData.
 */
package com.obvolor.shijincollege.ui.setting.favorite.favoriteclass;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.GoodClassBean;

public class FavoriteClassViewModel extends BaseViewModel<FavoriteClassModel> {

    /**
     * Starts at 1; the fragment raises it before each load-more and lowers it after a failure.
     */
    public int page = 1;

    public int num = 10;

    public ArrayListLiveData<GoodClassBean> classLiveData = new ArrayListLiveData<>();

    public FavoriteClassViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public FavoriteClassModel createModel() {
        return new FavoriteClassModel();
    }

    /**
     * Goes back to page 1 and marks the call as a refresh.
     */
    public void refreshClassList() {
        page = 1;
        model.getGoodClassList(page, num, classLiveData, true);
    }

    /**
     * Asks for the current page, so the caller sets page first.
     */
    public void getClassList() {
        model.getGoodClassList(page, num, classLiveData, false);
    }
}
