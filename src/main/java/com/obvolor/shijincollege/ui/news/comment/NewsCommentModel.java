/*
 * Model for the reply list screen; getCommentList takes the target ids, page, live data to fill
 * and a flag, and its body only reads the current user's token from UserUtil.
 */
package com.obvolor.shijincollege.ui.news.comment;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.bean.CommentBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class NewsCommentModel extends BaseAppModel {

    public NewsCommentModel() {
    }

    public void getCommentList(int commentId, int aid, int msgId, int page, ArrayListLiveData<CommentBean> commentLiveData, boolean isShowMsg){
        UserUtil.getInstance().getToken();
    }

}
