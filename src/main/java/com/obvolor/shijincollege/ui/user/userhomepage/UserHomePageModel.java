/*
 * Fetches one page of the current user's posts with the uid and token from UserUtil, and hands the
 * request, listLiveData and the refresh flag to the base observe.
 */
package com.obvolor.shijincollege.ui.user.userhomepage;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class UserHomePageModel extends BaseAppModel {

    public void getTrendsList(int page, int num, ArrayListLiveData<TrendsBean> listLiveData, boolean bRefresh) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getUserMomentsList(page, num, UserUtil.getInstance().getUid(), token),
                listLiveData, null, bRefresh);
    }
}
