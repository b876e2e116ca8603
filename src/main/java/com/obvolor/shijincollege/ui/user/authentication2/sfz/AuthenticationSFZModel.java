/*
 * Empty subclass of BaseAppModel that gives the view model its own model type.
 */
package com.obvolor.shijincollege.ui.user.authentication2.sfz;

import com.obvolor.shijincollege.base.BaseAppModel;

public class AuthenticationSFZModel extends BaseAppModel {
}
