/*
 * Issues the paged requests for a group's classes and meetings, reading the user token at each
 * call. The result is handed to the base observe together with the target ArrayListLiveData. The
 * view model passes isObserve true for a refresh from page 1 and false when loading a further
 * page.
 */
package com.obvolor.shijincollege.ui.group.info.live;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class GroupInfoLiveModel extends BaseAppModel {
    /**
     * Requests one page of num classes for group_id and routes the result into liveData.
     */
    public void getClassList(int page, int num, int group_id, ArrayListLiveData<GoodClassBean> liveData, boolean isObserve) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getGroupHaokeList(page, num, group_id, token), liveData, null, isObserve);
    }

    /**
     * Same paging contract as getClassList, but for the group's meetings.
     */
    public void getMeetingList(int page, int num, int group_id, ArrayListLiveData<GoodMeetingBean> liveData, boolean isObserve) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getGroupMeetingList(page, num, group_id, token), liveData, null, isObserve);
    }
}
