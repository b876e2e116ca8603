/*
 * Fetches one page of the given user's fans with the current user's token and passes the response,
 * together with the isRefresh flag, to the base model's observe, which feeds it into the supplied
 * live data.
 */
package com.obvolor.shijincollege.ui.member.friendinfo.fans;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class FriendInfoFansModel extends BaseAppModel {

    public FriendInfoFansModel() {
    }


    public void getDataList(int page, int num, final int friendId, final ArrayListLiveData<FriendBean> listLiveData, final boolean isRefresh) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getFriendFans(page, num, friendId, token), listLiveData, null, isRefresh);
    }

}
