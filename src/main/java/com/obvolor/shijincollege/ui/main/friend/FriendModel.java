/*
 * Holds no state or calls; FriendViewModel only creates it through createModel.
 */
package com.obvolor.shijincollege.ui.main.friend;

import com.obvolor.shijincollege.base.BaseAppModel;

public class FriendModel extends BaseAppModel {


    public FriendModel() {
    }

}
