/*
 * Loads one page of the fan list. It reads the saved token, builds getAttentionList(page, num, 2,
 * token), and hands that call to the base observe helper together with the live data and the
 * isRefresh flag.
 */
package com.obvolor.shijincollege.ui.member.myfans;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class MyFansModel extends BaseAppModel {

    public void getMyFansList(int page, int num, ArrayListLiveData<FriendBean> liveData, boolean isRefresh) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getAttentionList(page, num, 2, token), liveData, null, isRefresh);
    }
}
