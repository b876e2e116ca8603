/*
 * Adds nothing to BaseAppModel beyond a no-argument constructor.
 */
package com.obvolor.shijincollege.ui.setting.userinfo;

import com.obvolor.shijincollege.base.BaseAppModel;

public class UserInfoModel extends BaseAppModel {
    public UserInfoModel() {
        super();
    }

}
