/*
 * Fetches one page of the user's friends using the stored token. It hands the request, the target
 * live data and the isRefresh flag to the base model's observe.
 */
package com.obvolor.shijincollege.ui.member.myfriends;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class MyFriendsModel extends BaseAppModel {
    public void getMyFriendsList(int page, int num, ArrayListLiveData<FriendBean> traceLiveData, boolean isRefresh) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getMyFriends(page, num, token), traceLiveData, null, isRefresh);
    }
}
