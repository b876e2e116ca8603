/*
 * Fetches one page of the friends list for the detail screen and hands the call to the base
 * model's observe.
 */
package com.obvolor.shijincollege.ui.charge.institutionalDetail.detail;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class InstitutionalDetailModel extends BaseAppModel {
    public void getMyFriendsList(int page, int num,
                                 ArrayListLiveData<FriendBean> liveData, boolean isManualRefresh) {
        String token = UserUtil.getInstance().getToken();
        // The token comes from UserUtil on each call; the third argument to observe is passed as
        // null.
        observe(ObvoLorService.getObvoLorService().getMyFriends(page, num, token), liveData, null, isManualRefresh);
    }
}
