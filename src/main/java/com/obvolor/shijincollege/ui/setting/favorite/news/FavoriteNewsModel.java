/*
 * Requests one page of the user's article favorites with the stored login token, then hands that
 * request, the target live data and the clear flag to the inherited observe helper.
 */
package com.obvolor.shijincollege.ui.setting.favorite.news;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class FavoriteNewsModel extends BaseAppModel {

    public void getNewsList(int page, int num,
                            ArrayListLiveData<NewsBean> newsLiveData, boolean isClearList) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getArticleCollectList(page, num, token)
                , newsLiveData, null, isClearList);
    }
}
