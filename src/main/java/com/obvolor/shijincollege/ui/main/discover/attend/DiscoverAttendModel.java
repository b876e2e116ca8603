/*
 * Requests one page of followed moments with the user's token.
 */
package com.obvolor.shijincollege.ui.main.discover.attend;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class DiscoverAttendModel extends BaseAppModel {


    /**
     * refreshDataList passes refreshFirstData as true and getDataList as false; the flag goes on
     * to the base observe call unchanged.
     */
    public void getDataList(int page, int pagenum, ArrayListLiveData<TrendsBean> trendsLiveData, boolean refreshFirstData) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getFocusMomentsList(page, pagenum, token), trendsLiveData, null, refreshFirstData);
    }

}
