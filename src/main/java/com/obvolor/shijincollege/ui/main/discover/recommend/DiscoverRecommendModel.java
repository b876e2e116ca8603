/*
 * Loads one page of recommended moments. getDataList sends page, num and the user's token to
 * getTuiMomentsList, then passes the call to the inherited observe along with the target list,
 * null and the needToast flag.
 */
package com.obvolor.shijincollege.ui.main.discover.recommend;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class DiscoverRecommendModel extends BaseAppModel {

    public void getDataList(int page, int num, ArrayListLiveData<TrendsBean> liveData, boolean needToast) {
        String token = UserUtil.getInstance().getToken();

        observe(ObvoLorService.getObvoLorService().getTuiMomentsList(page, num, token),
                liveData, null, needToast);
    }
}
