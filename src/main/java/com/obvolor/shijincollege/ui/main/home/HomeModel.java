/*
 * Fetches one page of articles for a news category using the current user's token. The result goes
 * to the caller's ArrayListLiveData through the base model's observe.
 */
package com.obvolor.shijincollege.ui.main.home;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.model.ModelParams;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class HomeModel extends BaseAppModel {


    public HomeModel() {
    }

    public void getNewsList(int page, int size, int cId, ArrayListLiveData<NewsBean> liveData, boolean isShowLoading) {
        String token = UserUtil.getInstance().getToken();
        final ModelParams params = new ModelParams.Builder()
                .setShowLoading(true)
                .build();
        // The service takes category, page, size and then token, unlike this method's page, size,
        // cId order.
        observe(ObvoLorService.getObvoLorService().getArticleList(cId,page,size,token), liveData,params,isShowLoading);
    }



}
