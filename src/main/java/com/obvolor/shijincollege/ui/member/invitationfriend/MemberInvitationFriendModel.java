/*
 * Loads the friend list from the device contacts read by DataUtil, passing that source and the
 * caller's observer to apiSubscribe so the results reach the given callback.
 */
package com.obvolor.shijincollege.ui.member.invitationfriend;

import android.content.Context;

import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.DataUtil;

import java.util.ArrayList;

public class MemberInvitationFriendModel extends BaseAppModel {

    public void getFriendList(Context context, BaseAppObserver<ArrayList<FriendBean>> finalResult) {
        apiSubscribe(DataUtil.readContacts(context), finalResult);
    }
}
