/*
 * Reads the device contacts through DataUtil and passes the stream to the base model's
 * apiSubscribe, so the given observer receives an ArrayList of FriendBean.
 */
package com.obvolor.shijincollege.ui.member.addressbook;

import android.content.Context;

import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.DataUtil;

import java.util.ArrayList;

public class MemberAddressBookModel extends BaseAppModel {
    public void getAddressBookData(Context context, BaseAppObserver<ArrayList<FriendBean>> baseAppObserver) {
        apiSubscribe(DataUtil.readContacts(context), baseAppObserver);

    }
}
