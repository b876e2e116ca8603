/*
 * Fetches one page of moments from followed users, using the stored login token, and delivers the
 * result into the caller's list LiveData through the base model.
 */
package com.obvolor.shijincollege.ui.main.circle.attend;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class CircleAttendModel extends BaseAppModel {

    public CircleAttendModel() {
        super();
    }

    /**
     * The page and num values go straight into the request, and showLoadingDialog is passed on to
     * observe.
     */
    public void getDataList(int page, int num, ArrayListLiveData<TrendsBean> liveData, boolean showLoadingDialog) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getFocusMomentsList(page, num, token), liveData, null,showLoadingDialog);

    }

}
