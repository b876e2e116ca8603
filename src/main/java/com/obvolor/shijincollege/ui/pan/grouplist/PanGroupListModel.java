/*
 * Requests one page of the user's groups with the stored token and hands the call to the base
 * model's observe, which feeds the given ArrayListLiveData. isFirst is forwarded unchanged.
 */
package com.obvolor.shijincollege.ui.pan.grouplist;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class PanGroupListModel extends BaseAppModel {

    public void getGroupList(int page, int pageSize, ArrayListLiveData<GroupBean> liveData, boolean isFirst) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getGroupList(page, pageSize, token), liveData, null, isFirst);
    }
}
