/*
 * Model for the news detail screen, extending BaseAppModel; its getCommentList reads the current
 * user's token through UserUtil.
 */
package com.obvolor.shijincollege.ui.news.newsdetail;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.bean.CommentBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class NewsDetailModel extends BaseAppModel {
    public void getCommentList(int newsId, int page, int commentId, ArrayListLiveData<CommentBean> data, boolean refresh) {
        UserUtil.getInstance().getToken();
    }
}
