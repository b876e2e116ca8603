/*
 * Sends the current user's token along with page and num to the group-list request, then passes
 * the call to the base observe helper together with the caller's live data, a null argument and
 * the isShow flag, which it passes through unchanged.
 */
package com.obvolor.shijincollege.ui.group.list;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.UserUtil;

/**
 * @Description 群聊列表
 */
public class GroupListModel extends BaseAppModel {
    /**
     * 群聊列表获取
     */
    public void getGroupList(int page, int num, ArrayListLiveData<GroupBean> groupLiveData, boolean isShow) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getGroupList(page, num, token), groupLiveData, null, isShow);
    }
}
