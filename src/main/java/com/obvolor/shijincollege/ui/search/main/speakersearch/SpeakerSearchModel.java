/*
 * Fetches one page of users matching a keyword with the signed-in user's token. It passes the
 * request, target live data and isFirst flag to the base model's observe.
 */
package com.obvolor.shijincollege.ui.search.main.speakersearch;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class SpeakerSearchModel extends BaseAppModel {


    public void getGoodSpeakerList(String keyword, int page, int num, ArrayListLiveData<FriendBean> liveData, boolean isFirst) {
        String uToken = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getMemberList(keyword, page, num, uToken), liveData, null, isFirst);
    }

}
