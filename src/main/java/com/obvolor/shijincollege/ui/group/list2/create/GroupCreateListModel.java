/*
 * Requests one page of the user's groups from ObvoLorService with the stored login token. It hands
 * that call to the base model's observe together with the target LiveData and the view model's
 * clearList flag.
 */
package com.obvolor.shijincollege.ui.group.list2.create;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class GroupCreateListModel extends BaseAppModel {
    public void getGroupList(int page, int num, ArrayListLiveData<GroupBean> container, boolean clearList){
        // The token is read on every call, so each page request uses whatever login is current.
        String token = UserUtil.getInstance().getToken();
        // type 2: groups created by the user
        observe(
                ObvoLorService.getObvoLorService()
                        .getGroupList(page,num,token,2),container,null,clearList
        );
    }
}
