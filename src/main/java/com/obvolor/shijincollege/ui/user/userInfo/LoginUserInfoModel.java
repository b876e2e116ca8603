/*
 * Empty BaseAppModel subclass giving the registration-info view model its model type.
 */
package com.obvolor.shijincollege.ui.user.userInfo;

import com.obvolor.shijincollege.base.BaseAppModel;

public class LoginUserInfoModel extends BaseAppModel {

}
