/*
 * Fetches one page of the followed-accounts list, sending page, num and the stored login token to
 * the service and handing the reply to observe along with the live list and isClear.
 */
package com.obvolor.shijincollege.ui.member.myattention;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class MyAttentionModel extends BaseAppModel {
    public void getMyAttentionList(int page, int num, ArrayListLiveData<FriendBean> live, boolean isClear) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getMyAttention(page, num, token), live, null, isClear);
    }
}
