/*
 * Empty model subclass that gives the authentication list view model its own model type.
 */
package com.obvolor.shijincollege.ui.user.authenticationlist;

import com.obvolor.shijincollege.base.BaseAppModel;

public class AuthenticationListModel extends BaseAppModel {
}
