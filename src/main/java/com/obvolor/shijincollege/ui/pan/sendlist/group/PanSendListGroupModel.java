/*
 * Requests one page of groups with the current user's token and passes the call to the base
 * observe helper, which delivers the result into the given live data and also receives the refresh
 * flag.
 */
package com.obvolor.shijincollege.ui.pan.sendlist.group;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class PanSendListGroupModel extends BaseAppModel {
    public void getGroupList(int page, int num, ArrayListLiveData<GroupBean> liveData, boolean is_refresh) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getGroupList(page, num, token), liveData, null, is_refresh);
    }
}
