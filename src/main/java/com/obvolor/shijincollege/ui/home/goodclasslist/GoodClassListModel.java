/*
 * Requests one page of courses with the current user's token. It hands the response to
 * BaseAppModel.observe to fill the given ArrayListLiveData, passing isRefresh through unchanged.
 */
package com.obvolor.shijincollege.ui.home.goodclasslist;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class GoodClassListModel extends BaseAppModel {

    public void getGoodClassList(int page, int num, ArrayListLiveData<GoodClassBean> data,boolean isRefresh){
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().goodClass(page, num,token), data,null, isRefresh);
    }
}
