/*
 * Requests one page of articles for a category with the current user's token and passes the call
 * to the inherited observe helper, which fills the given live data; isRefresh passes through
 * unchanged.
 */
package com.obvolor.shijincollege.ui.main.discover.news;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.model.ModelParams;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class DiscoverNewsModel extends BaseAppModel {

    /**
     * 获取新闻数据
     *
     * @param page
     * @param position
     */
    public void getNewsList(int page, int pageSize, int position, ArrayListLiveData<NewsBean> newsLiveData, boolean isRefresh) {
        String token = UserUtil.getInstance().getToken();
        ModelParams build = new ModelParams.Builder().setShowLoading(true).build();
        // The service takes the category position first, then page and pageSize.
        observe(ObvoLorService.getObvoLorService().getArticleList(position, page, pageSize, token), newsLiveData, build, isRefresh);
    }

}
