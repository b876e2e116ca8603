/*
 * Holds the paging state and result LiveData for the meeting search and forwards list requests to
 * MeetingSearchModel, with isRefresh true for a refresh and false for a next page or retry.
 */
package com.obvolor.shijincollege.ui.search.main.meetingsearch;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;

public class MeetingSearchViewModel extends BaseViewModel<MeetingSearchModel> {

    /**
     * The page is 1-based, and MeetingSearchFragment also raises and lowers it directly. num is
     * the page size that the fragment's end-of-list check divides by.
     */
    public int page = 1;
    public int num = 10;
    public ArrayListLiveData<GoodMeetingBean> goodMeetingLiveData = new ArrayListLiveData<>();

    public MeetingSearchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MeetingSearchModel createModel() {
        return new MeetingSearchModel();
    }

    public void refreshMeetingList(String keyword) {
        // A refresh always restarts at page 1. For example, after pages 1 to 4 have loaded, the
        // next request is page 1 with isRefresh true.
        page = 1;
        model.getGoodMeetingList(keyword, page, num, goodMeetingLiveData, true);
    }

    public void getMeetingList(String keyword) {
        model.getGoodMeetingList(keyword, page, num, goodMeetingLiveData, false);
    }
}
