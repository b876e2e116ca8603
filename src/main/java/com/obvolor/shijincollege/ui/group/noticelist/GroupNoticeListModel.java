/*
 * Fetches one page of a group's notices with the current user's token and hands the result to the
 * caller's list LiveData through the base model's observe, with the loading indicator off and
 * isRefresh passed through so a page-1 reload can be told apart from an appended page.
 */
package com.obvolor.shijincollege.ui.group.noticelist;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.model.ModelParams;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupNoticeBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class GroupNoticeListModel extends BaseAppModel {

    public void getGroupNoticeList(int groupId,int page,int size,ArrayListLiveData<GroupNoticeBean> response, boolean isRefresh){
        String token = UserUtil.getInstance().getToken();
        ModelParams modelParams = new ModelParams.Builder().setShowLoading(false).build();
        observe(ObvoLorService.getObvoLorService().getNoticeList(groupId,page,size,token), response, modelParams, isRefresh);
    }
}
