/*
 * Issues the paged meeting-list request with the current user's token and hands the response to
 * the inherited observe, which posts it into the given list live data; needCode is passed through
 * unchanged.
 */
package com.obvolor.shijincollege.ui.meeting.main;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class MeetingMainModel extends BaseAppModel {


    public void getMeetingList(int page, int num, String searchKey, ArrayListLiveData<MeetingBean> meetingsLiveData, boolean needCode) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getMeetingList(page, num, searchKey, token), meetingsLiveData, null, needCode);
    }
}
