/*
 * Fetches one page of groups for the signed-in user. It passes the page, page size and stored
 * token to the service's getGroupList and hands the call to BaseAppModel.observe with the target
 * live data and the isMyGroup flag.
 */
package com.obvolor.shijincollege.ui.main.circle.moments;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class CircleMomentsModel extends BaseAppModel {
  public CircleMomentsModel() {
  }

  public void getGroupList(int page, int pageSize, ArrayListLiveData<GroupBean> arrayListLiveData, boolean isMyGroup) {
    String token = UserUtil.getInstance().getToken();
    observe(ObvoLorService.getObvoLorService().getGroupList(page, pageSize, token), arrayListLiveData,null,isMyGroup);
  }

}
