/*
 * Empty BaseAppModel subclass through which the view model runs its API calls.
 */
package com.obvolor.shijincollege.ui.user.authentication.work;

import com.obvolor.shijincollege.base.BaseAppModel;

public class AuthenticationWorkModel extends BaseAppModel {

}
