/*
 * Builds the friends-list request for one page, with the stored login token, and hands it to
 * BaseAppModel.observe along with the caller's live list and refresh flag.
 */
package com.obvolor.shijincollege.ui.charge.institutionalList;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorInterface;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class InstitutionalListModel extends BaseAppModel {
    public void getMyFriendsList(int page, int num, ArrayListLiveData<FriendBean> liveList, boolean bFastRefresh) {
        // The token is read on every call, so each page request carries the token stored at that
        // moment.
        String token = UserUtil.getInstance().getToken();
        ObvoLorInterface userService = ObvoLorService.getObvoLorService();
        observe(userService.getMyFriends(page, num, token), liveList, null, bFastRefresh);
    }
}
