/*
 * Fetches one page of the hosted-meeting list using the token the user holds at call time, and
 * hands the request, the target LiveData and the refresh flag to the inherited observe method.
 */
package com.obvolor.shijincollege.ui.meeting.mine.host;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class MineMeetingHostModel extends BaseAppModel {

    public void getMeetingList(int page, int num, ArrayListLiveData<MeetingBean> meetingsLiveData, boolean isRefresh) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getHostMeetingList(page, num, token), meetingsLiveData, null, isRefresh);

    }
}
