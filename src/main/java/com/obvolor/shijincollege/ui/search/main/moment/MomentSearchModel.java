/*
 * Requests one page of moments matching a search text with the current user's token, and passes
 * the call to the base model's observe together with the target live data and the loading flag.
 */
package com.obvolor.shijincollege.ui.search.main.moment;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class MomentSearchModel extends BaseAppModel {

    public void getMomentList(String searchText, int page, int num, ArrayListLiveData<TrendsBean> resultData, boolean bLoading) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getMomentList(searchText, page, num, token), resultData, null, bLoading);
    }
}
