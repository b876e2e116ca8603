/*
 * Fetches one page of articles for a keyword with the signed-in user's token, and hands the
 * request and target live data to the base model's observe.
 */
package com.obvolor.shijincollege.ui.search.main.news;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class NewsSearchModel extends BaseAppModel {


    public void getNewsList(String keyword, int page, int num, ArrayListLiveData<NewsBean> liveData, boolean isFirst) {
        String uToken = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getArticleList(keyword, page, num, uToken), liveData, null, isFirst);
    }

}
