/*
 * Reads the phone's contacts as a FriendBean list through DataUtil.readContacts and delivers it to
 * the caller's observer via the base model's apiSubscribe.
 */
package com.obvolor.shijincollege.ui.member.newfriend;

import android.content.Context;

import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.DataUtil;

import java.util.ArrayList;

/**
 * 类描述:通讯录添加朋友界面 Model
 */
public class MemberNewFriendModel extends BaseAppModel {

    /**
     * 获取通讯录列表数据
     */
    public void getAddressBookData(Context context, BaseAppObserver<ArrayList<FriendBean>> observer) {
        apiSubscribe(DataUtil.readContacts(context),observer);
    }
}
