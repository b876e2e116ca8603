/*
 * Fetches one page of meetings with the current user's token. It hands the request to the
 * inherited observe along with the target list LiveData and the refresh flag, which only
 * pull-to-refresh sets.
 */
package com.obvolor.shijincollege.ui.home.goodmeetinglist;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class GoodMeetingListModel extends BaseAppModel {
    public void getGoodMeetingList(int page, int num, ArrayListLiveData<GoodMeetingBean> mutableLiveData, boolean refresh) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().goodMeeting(page,num,token), mutableLiveData, null, refresh);
    }
}
