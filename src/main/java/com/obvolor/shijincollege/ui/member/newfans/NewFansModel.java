/*
 * Fetches one page of the attention list with the stored user token. It passes the request, the
 * target list live data and the refresh flag to the base model's observe, with null as the
 * remaining argument.
 */
package com.obvolor.shijincollege.ui.member.newfans;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.model.BaseModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class NewFansModel extends BaseModel {

    public void getNewFansList(int page, int num, ArrayListLiveData<FriendBean> liveData, boolean isRefresh) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getAttentionList(page, num, 1, token), liveData, null, isRefresh);
    }

}
