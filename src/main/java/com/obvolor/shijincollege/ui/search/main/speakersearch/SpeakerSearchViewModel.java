package com.obvolor.shijincollege.ui.search.main.speakersearch;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.FriendBean;

/**
 * Paging state of the speaker search results; num is the page size the fragment uses to detect a
 * short last page.
 */
public class SpeakerSearchViewModel extends BaseViewModel<SpeakerSearchModel> {

    public int page = 1;
    /**
     * Page size. A page shorter than this marks the end of the list.
     */
    public int num = 10;
    public ArrayListLiveData<FriendBean> goodSpeakerLiveData = new ArrayListLiveData<>();

    public SpeakerSearchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public SpeakerSearchModel createModel() {
        return new SpeakerSearchModel();
    }

    /**
     * Goes back to page 1 before fetching, so a new keyword never continues an older paging.
     */
    public void refreshSpeakerList(String keyword) {
        page = 1;
        model.getGoodSpeakerList(keyword, page, num, goodSpeakerLiveData, true);
    }

    /**
     * Fetches whatever page is current; callers advance page first to load more.
     */
    public void getSpeakerList(String keyword) {
        model.getGoodSpeakerList(keyword, page, num, goodSpeakerLiveData, false);
    }
}
