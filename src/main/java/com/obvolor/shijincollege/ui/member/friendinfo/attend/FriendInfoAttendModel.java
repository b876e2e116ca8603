/*
 * Requests one page of the accounts friendId follows, using the current user's token, and hands
 * the stream and target list to the inherited observe helper together with the refresh flag.
 */
package com.obvolor.shijincollege.ui.member.friendinfo.attend;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class FriendInfoAttendModel extends BaseAppModel {

    /**
     * Uses the same getFriendFocus endpoint as FriendInfoModel.getHeAttentionList.
     */
    public void getDataList(int page, int num, int friendId, ArrayListLiveData<FriendBean> listData, boolean refresh) {
        String token = UserUtil.getInstance().getToken();
        observe(
                ObvoLorService.getObvoLorService().getFriendFocus(page, num, friendId, token),
                listData, null, refresh);
    }

}
