/*
 * Requests one page of users with the current user's token and a type value, feeding the results
 * into the given list live data. The parameters come in the order num, page, type, unlike
 * GroupSelectModel's page, num, so callers must pass them in this order.
 */
package com.obvolor.shijincollege.ui.member.heattention;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class HeAttentionModel extends BaseAppModel {
    public void getHeAttentionList(int num, int page, int type, ArrayListLiveData<FriendBean> dataLiveData, boolean reload) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getFriendFocus(num, page, type,token), dataLiveData, null, reload);
    }
}
