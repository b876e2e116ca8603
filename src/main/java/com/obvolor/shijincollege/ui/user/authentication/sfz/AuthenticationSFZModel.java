/*
 * Empty model for the SFZ step; all behaviour comes from BaseAppModel.
 */
package com.obvolor.shijincollege.ui.user.authentication.sfz;

import com.obvolor.shijincollege.base.BaseAppModel;

public class AuthenticationSFZModel extends BaseAppModel {
}
