/*
 * getData reads the current token and appends two newly built, empty ThumbMessageBean items to the
 * given live data; page, num and refresh are not read.
 */
package com.obvolor.shijincollege.ui.setting.messageinteraction.thumb;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.bean.ThumbMessageBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class InteractionThumbModel extends BaseAppModel {

    public void getData(int page, int num, ArrayListLiveData<ThumbMessageBean> liveData, boolean refresh) {
        String token = UserUtil.getInstance().getToken();

        // 占位数据
        ThumbMessageBean bean1 = new ThumbMessageBean();
        ThumbMessageBean bean2 = new ThumbMessageBean();

        liveData.addList(bean1);
        liveData.addList(bean2);
    }

}
