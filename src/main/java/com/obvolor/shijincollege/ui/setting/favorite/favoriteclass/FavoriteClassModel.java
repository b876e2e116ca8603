/*
 * Fetches one page of the user's favorite courses from the collect-list service with the stored
 * login token, and hands the call to the base model's observe.
 */
package com.obvolor.shijincollege.ui.setting.favorite.favoriteclass;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class FavoriteClassModel extends BaseAppModel {

    /**
     * The target live data and the isRefresh flag pass straight through to observe; this method
     * only adds the token.
     */
    public void getGoodClassList(int page, int num, ArrayListLiveData<GoodClassBean> data, boolean isRefresh) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getCourseCollectList(page, num, token), data, null, isRefresh);
    }
}
