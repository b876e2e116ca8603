/*
 * Requests one page of group notifications with the current user's token and feeds the result into
 * the given live data through BaseAppModel.observe, with the loading dialog turned off. isClear is
 * passed through unchanged, and the view model sets it only on refreshes.
 */
package com.obvolor.shijincollege.ui.group.notification;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.model.ModelParams;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupNotificationBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class GroupNotificationModel extends BaseAppModel {
    public void getGroupNotificationList(int page, int num, ArrayListLiveData<GroupNotificationBean> liveData, boolean isClear) {
        String token = UserUtil.getInstance().getToken();
        ModelParams params = new ModelParams.Builder()
                .setShowLoading(false)
                .build();
        observe(ObvoLorService.getObvoLorService().getGroupMessage(
                page,
                num,
                token
        ), liveData, params, isClear);
    }
}
