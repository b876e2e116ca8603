/*
 * Model for LoginCodeViewModel, adding nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.user.login.code;

import com.obvolor.shijincollege.base.BaseAppModel;

public class LoginCodeModel extends BaseAppModel {

}
