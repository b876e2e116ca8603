/*
 * Empty model subclass; the view model creates one to run API subscriptions.
 */
package com.obvolor.shijincollege.ui.user.authentication;

import com.obvolor.shijincollege.base.BaseAppModel;

public class AuthenticationModel extends BaseAppModel {
}
