/*
 * Empty model for the examine step; all behaviour comes from BaseAppModel.
 */
package com.obvolor.shijincollege.ui.user.authentication.examine;

import com.obvolor.shijincollege.base.BaseAppModel;

public class AuthenticationExamineModel extends BaseAppModel {
}
