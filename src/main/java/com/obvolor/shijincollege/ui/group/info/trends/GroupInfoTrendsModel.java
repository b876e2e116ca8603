/*
 * Fetches one page of a group's moments for the signed-in user and feeds them into a list
 * LiveData.
 */
package com.obvolor.shijincollege.ui.group.info.trends;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class GroupInfoTrendsModel extends BaseAppModel {

    public void getDataList(int page,int num,int groupid,ArrayListLiveData<TrendsBean> data, boolean clearBeforeAdd){
        String token = UserUtil.getInstance().getToken();
        // The current token is added to the paging arguments, and clearBeforeAdd is passed
        // straight through to observe together with the target LiveData.
        observe(ObvoLorService.getObvoLorService().getGroupMomentsList(page,num,groupid,token),data,null,clearBeforeAdd);
    }

}
