/*
 * Fetches one page of the attention list with the user's token and feeds it into the given
 * ArrayListLiveData through the base model's observe helper, passing isRefresh through unchanged.
 */
package com.obvolor.shijincollege.ui.setting.messagenewfans;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class NewFansModel extends BaseAppModel {

    public void getNewFansList(int page, int num,
                                   ArrayListLiveData<FriendBean> attentionList,
                                   boolean isRefresh) {
        String token = UserUtil.getInstance().getToken();

        observe(ObvoLorService.getObvoLorService().getAttentionList(page, num, 1, token),
                attentionList, null, isRefresh);
    }

}
