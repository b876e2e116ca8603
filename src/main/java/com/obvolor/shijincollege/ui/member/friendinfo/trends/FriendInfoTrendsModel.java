/*
 * Asks the service for one page of a user's moments with the current token and feeds the reply
 * into the given list, replacing it when refresh is true.
 */
package com.obvolor.shijincollege.ui.member.friendinfo.trends;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class FriendInfoTrendsModel extends BaseAppModel {

    //获取用户朋友圈
    public void getDataList(int page, int num, int friendId, ArrayListLiveData<TrendsBean> listLiveData, boolean refresh) {
        final String accessToken = UserUtil.getInstance().getToken();

        observe(ObvoLorService.getObvoLorService().getUserMomentsList(page, num, friendId, accessToken), listLiveData, null, refresh);
    }
}
