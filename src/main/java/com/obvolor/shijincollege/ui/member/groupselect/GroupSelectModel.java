/*
 * Requests one page of groups with the current user's token. The request is handed to the
 * inherited observe, which feeds the results into the given list live data, and the reload flag is
 * passed through unchanged.
 */
package com.obvolor.shijincollege.ui.member.groupselect;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class GroupSelectModel extends BaseAppModel {
    public void getGroupList(int page, int num, ArrayListLiveData<GroupBean> dataLiveData, boolean reload) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getGroupList(page, num, token), dataLiveData, null, reload);
    }
}
