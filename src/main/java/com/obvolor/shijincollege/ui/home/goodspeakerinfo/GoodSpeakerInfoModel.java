/*
 * Requests one page of a teacher's courses or meetings, using the page number, page size, teacher
 * uid and the current user's token. Each call goes to the inherited observe together with the
 * target list LiveData, null, and the refresh flag. The token is read fresh on every call.
 */
package com.obvolor.shijincollege.ui.home.goodspeakerinfo;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class GoodSpeakerInfoModel extends BaseAppModel {

    // 获取好课列表
    public void getGoodClassList(int page, int num, int da_uid, ArrayListLiveData<GoodClassBean> liveData, boolean refresh){
        String token = UserUtil.getInstance().getToken();
        // The result type of this service call must match the GoodClassBean list it fills.
        observe(ObvoLorService.getObvoLorService().getCourseListByTeacherid(page, num, da_uid, token),
                liveData, null, refresh);
    }

    // 获取好会列表
    public void getGoodMeetingList(int page, int num, int da_uid, ArrayListLiveData<GoodMeetingBean> liveData, boolean refresh){
        String token = UserUtil.getInstance().getToken();
        // Same flow as getGoodClassList, but it calls the meeting endpoint and fills a
        // GoodMeetingBean list.
        observe(ObvoLorService.getObvoLorService().getMeetingListByTeacherid(page, num, da_uid, token),
                liveData, null, refresh);
    }


}
