/*
 * Fetches one page of meetings from the network service for the current user's token. It passes
 * the call, the target live data and the full-refresh flag to the inherited observe helper, which
 * delivers the result to the list the view model shares with the fragment.
 */
package com.obvolor.shijincollege.ui.main.meeting;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class MainMeetingModel extends BaseAppModel {

    /**
     * 获取会议列表
     *
     * @param page
     * @param pageSize
     * @param keyword
     * @param meetingsLiveData
     * @param scrollFullRefresh
     */
    public void getMeetingList(int page, int pageSize, String keyword, ArrayListLiveData<MeetingBean> meetingsLiveData, boolean scrollFullRefresh) {
        // The token is read on every call, so each request uses whichever user is signed in at
        // that moment.
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getMeetingList(page, pageSize, keyword, token),
                meetingsLiveData, null, scrollFullRefresh);
    }
}
