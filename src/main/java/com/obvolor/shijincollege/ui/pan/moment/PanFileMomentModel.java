/*
 * Requests one page of group file records with the current user's token and passes the call, the
 * target live data and isShowLoading to the base model's observe.
 */
package com.obvolor.shijincollege.ui.pan.moment;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.PanGroupMomentBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class PanFileMomentModel extends BaseAppModel {
    public void getMomentList(int page, int num, ArrayListLiveData<PanGroupMomentBean> liveData, boolean isShowLoading) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().groupFileRecordList(page, num, token),
                liveData, null, isShowLoading);
    }
}
