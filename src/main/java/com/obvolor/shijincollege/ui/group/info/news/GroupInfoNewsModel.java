/*
 * Requests one page of articles for a type, page and size with the current user's token, and hands
 * the resulting Observable and target list to the inherited observe along with isRefresh.
 */
package com.obvolor.shijincollege.ui.group.info.news;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;

import io.reactivex.Observable;

public class GroupInfoNewsModel extends BaseAppModel {

    //获取资讯列表
    public void getDataList(int page, int num, int type, ArrayListLiveData<NewsBean> listLiveData, boolean isRefresh) {
        String token = UserUtil.getInstance().getToken();
        // getArticleList takes the values in the order type, page, num, token, not the order of
        // this method's parameters.
        Observable<BaseBean<ArrayList<NewsBean>>> listLiveDataTemp =
                ObvoLorService.getObvoLorService().getArticleList(type,page,num,token);
        observe(listLiveDataTemp,listLiveData,null,isRefresh);
    }
}
