/*
 * Fetches one page of speakers through ObvoLorService.getTeacherList, sending the logged-in user's
 * token. The call, the target live list and the refresh flag go to the inherited observe from
 * BaseAppModel.
 */
package com.obvolor.shijincollege.ui.home.goodspeakerlist;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class GoodSpeakerListModel extends BaseAppModel {

    /**
     * 获取讲者列表
     *
     * @param page      页码
     * @param pageSize  每页数量
     * @param groupList 结果列表
     * @param isRefresh 是否刷新
     */
    public void getGoodSpeakerList(int page, int pageSize, ArrayListLiveData<GoodSpeakerBean> groupList,boolean isRefresh) {
        // The token is read on each call, so every request uses the login that is current at that
        // moment.
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getTeacherList(page, pageSize, token), groupList, null,isRefresh);
    }

}
