/*
 * Model for the login screen that adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.user.login;

import com.obvolor.shijincollege.base.BaseAppModel;

public class LoginModel extends BaseAppModel {
}
