/*
 * Holds the page state for the favorite-meeting list and sends page requests to
 * FavoriteMeetingModel, which fills meetingLiveData.
 */
package com.obvolor.shijincollege.ui.setting.favorite.meeting;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;

public class FavoriteMeetingViewModel extends BaseViewModel<FavoriteMeetingModel> {

    /**
     * Starts at 1; the fragment increments it before each load-more and decrements it after a
     * failed one.
     */
    public int page = 1;

    public int num = 10;

    public ArrayListLiveData<GoodMeetingBean> meetingLiveData = new ArrayListLiveData<>();

    public FavoriteMeetingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public FavoriteMeetingModel createModel() {
        return new FavoriteMeetingModel();
    }

    /**
     * Sets page back to 1 and flags the request as a refresh.
     */
    public void refreshMeetingList() {
        page = 1;
        model.getGoodMeetingList(page, num, meetingLiveData, true);
    }

    /**
     * Requests the current page as is, so load-more sets page before calling.
     */
    public void getGoodMeetingList() {
        model.getGoodMeetingList(page, num, meetingLiveData, false);
    }
}
