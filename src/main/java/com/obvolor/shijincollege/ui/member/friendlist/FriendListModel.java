/*
 * Requests one page of the user's friends with the stored token and hands the call to the
 * inherited observe, which delivers the results into the given ArrayListLiveData; showLoading is
 * passed straight through.
 */
package com.obvolor.shijincollege.ui.member.friendlist;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class FriendListModel extends BaseAppModel {

    public void getMyFriendsList(int page, int pagesize, ArrayListLiveData<FriendBean> myFriendBeanListLiveData, boolean showLoading) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getMyFriends(page, pagesize, token), myFriendBeanListLiveData, null, showLoading);
    }

}
