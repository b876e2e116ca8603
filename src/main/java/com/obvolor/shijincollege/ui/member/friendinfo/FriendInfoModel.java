/*
 * Loads another user's fans list and followed list one page at a time, with each request carrying
 * the current user's token, and passes each result stream to the inherited observe helper along
 * with the list it should fill and a refresh flag.
 */
package com.obvolor.shijincollege.ui.member.friendinfo;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class FriendInfoModel extends BaseAppModel {

    /**
     * page and num select the slice of friendId's fans. The refresh flag is forwarded unchanged,
     * so the choice between replacing and appending listData is left to observe.
     */
    public void getHeFansList(int page, int num, int friendId, ArrayListLiveData<FriendBean> listData, boolean refresh) {
        String token = UserUtil.getInstance().getToken();
        observe(
                ObvoLorService.getObvoLorService().getFriendFans(page, num, friendId, token),
                listData, null, refresh);
    }

    /**
     * Mirrors getHeFansList but asks for the accounts friendId follows, from the same endpoint the
     * attend tab uses.
     */
    public void getHeAttentionList(int page, int num, int friendId, ArrayListLiveData<FriendBean> listData, boolean refresh) {
        String token = UserUtil.getInstance().getToken();
        observe(
                ObvoLorService.getObvoLorService().getFriendFocus(page, num, friendId, token),
                listData, null, refresh);
    }

    public void getHeTrendsList(int page, int num, int friendId, ArrayListLiveData<TrendsBean> listData, boolean refresh) {
        String token = UserUtil.getInstance().getToken();
    }
}
