/*
 * Builds the request for one page of a user's fans with the current token and hands it to observe,
 * together with the live list that receives the rows and the refresh flag.
 */
package com.obvolor.shijincollege.ui.member.hefans;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class HeFansModel extends BaseAppModel {

    public void getHeFansList(int page, int num, int uid, ArrayListLiveData<FriendBean> friendLiveData, boolean isRefresh) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getFriendFans(page, num, uid, token), friendLiveData, null, isRefresh);
    }
}
