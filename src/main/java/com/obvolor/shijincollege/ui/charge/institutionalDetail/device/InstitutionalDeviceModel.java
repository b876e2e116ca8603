/*
 * Fetches one page of the friends list for the device screen and hands the call to the base
 * model's observe.
 */
package com.obvolor.shijincollege.ui.charge.institutionalDetail.device;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class InstitutionalDeviceModel extends BaseAppModel {
    public void getMyFriendsList(int page, int num,
                                 ArrayListLiveData<FriendBean> liveData, boolean isManualRefresh) {
        String token = UserUtil.getInstance().getToken();
        // The token is read from UserUtil on every call; observe also gets the target LiveData and
        // the manual-refresh flag.
        observe(ObvoLorService.getObvoLorService().getMyFriends(page, num, token), liveData, null, isManualRefresh);
    }
}
