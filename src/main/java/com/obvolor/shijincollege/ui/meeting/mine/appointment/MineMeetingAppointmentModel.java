/*
 * Fetches one page of the user's appointment meetings. It reads the current login token, requests
 * the given page number and page size from the service, and hands that request, the target list
 * live data and the first-load flag to the inherited observe, which delivers the result into the
 * live data.
 */
package com.obvolor.shijincollege.ui.meeting.mine.appointment;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class MineMeetingAppointmentModel extends BaseAppModel {
    //======================================网络请求====================================================

    public void getMeetingList(int page, int num, ArrayListLiveData<MeetingBean> data, boolean isFirst) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getYuyueMeetingList(page, num, token), data, null, isFirst);
    }
}
