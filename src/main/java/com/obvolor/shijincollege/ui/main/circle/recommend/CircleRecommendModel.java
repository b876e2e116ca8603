/*
 * Loads one page of recommended moments with the current user's token and passes the request to
 * the base observe helper together with the target live data and the isRefresh flag.
 */
package com.obvolor.shijincollege.ui.main.circle.recommend;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class CircleRecommendModel extends BaseAppModel {

    public void getDataList(int page, int num, ArrayListLiveData<TrendsBean> liveData, boolean isRefresh) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getTuiMomentsList(page, num, token), liveData, null, isRefresh);
    }
}
