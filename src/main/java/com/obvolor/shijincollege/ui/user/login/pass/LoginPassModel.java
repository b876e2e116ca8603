/*
 * Empty model for the password-login ViewModel, adding nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.user.login.pass;

import com.obvolor.shijincollege.base.BaseAppModel;

public class LoginPassModel extends BaseAppModel {
}
