/*
 * Fetches one page of the user's groups for the current token. The response goes to the base
 * observe helper, which fills the given live data; isRefresh is passed through unchanged.
 */
package com.obvolor.shijincollege.ui.circle.mycircle;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class MyCircleModel extends BaseAppModel {

    public MyCircleModel() {

    }

    public void getGroupList(int page, int num, ArrayListLiveData<GroupBean> liveData, boolean isRefresh) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getGroupList(page, num, token), liveData, null, isRefresh);
    }

}
