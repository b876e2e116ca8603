/*
 * Builds the class-list request for a keyword, page and page size and passes it to the inherited
 * observe together with the LiveData and refresh flag supplied by ClassSearchViewModel.
 */
package com.obvolor.shijincollege.ui.search.main.classsearch;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;

import io.reactivex.Observable;

public class ClassSearchModel extends BaseAppModel {
    public void getGoodClassList(String keyword, int page, int num, ArrayListLiveData<GoodClassBean> goodClassBeanArrayListLiveData, boolean isRefresh) {
        // The token is read on every call, so each request uses whatever token UserUtil holds at
        // that moment.
        String token = UserUtil.getInstance().getToken();
        Observable<BaseBean<ArrayList<GoodClassBean>>> observable = ObvoLorService.getObvoLorService().getCourseList(keyword, page, num, token);
        observe(observable, goodClassBeanArrayListLiveData, null, isRefresh);
    }
}
