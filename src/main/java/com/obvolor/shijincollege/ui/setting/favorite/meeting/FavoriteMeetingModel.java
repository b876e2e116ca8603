/*
 * Fetches one page of the user's favorite meetings from the meeting collect-list service with the
 * stored login token, and passes the call to the base model's observe.
 */
package com.obvolor.shijincollege.ui.setting.favorite.meeting;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class FavoriteMeetingModel extends BaseAppModel {

    /**
     * Only the token is added here; the live data and isRefresh go to observe unchanged.
     */
    public void getGoodMeetingList(int page, int num, ArrayListLiveData<GoodMeetingBean> data, boolean isRefresh) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getMeetingCollectList(page, num, token), data, null, isRefresh);
    }
}
