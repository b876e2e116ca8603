/*
 * Fetches one page of a moment's comments with the current user's token, always sending 0 as the
 * second request argument. The request, the target list LiveData and the load flag go to the
 * inherited observe helper.
 */
package com.obvolor.shijincollege.ui.circle.detail;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.CommentBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class TrendDetailModel extends BaseAppModel {

    public void getCommentList(int momentsId, int page, int num, int msgId, ArrayListLiveData<CommentBean> liveData, boolean isLoad) {
        String token = UserUtil.getInstance().getToken();
        observe(ObvoLorService.getObvoLorService().getMomentCommentList(momentsId, 0, page, num, msgId, token),
                liveData, null, isLoad);
    }

}
