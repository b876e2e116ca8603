/*
 * Builds the meeting-list request for a keyword, page and page size and passes it to the inherited
 * observe together with the LiveData and refresh flag supplied by MeetingSearchViewModel.
 */
package com.obvolor.shijincollege.ui.search.main.meetingsearch;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;

import io.reactivex.Observable;

public class MeetingSearchModel extends BaseAppModel {
    public void getGoodMeetingList(String keyword, int page, int num, ArrayListLiveData<GoodMeetingBean> goodMeetingBeanArrayListLiveData, boolean isRefresh) {
        // The token is read on every call, so each request uses whatever token UserUtil holds at
        // that moment.
        String token = UserUtil.getInstance().getToken();
        Observable<BaseBean<ArrayList<GoodMeetingBean>>> observable = ObvoLorService.getObvoLorService().getMeetingList(keyword, page, num, token);
        observe(observable, goodMeetingBeanArrayListLiveData, null, isRefresh);
    }
}
