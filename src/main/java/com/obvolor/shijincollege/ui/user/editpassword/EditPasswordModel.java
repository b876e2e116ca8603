/*
 * Adds nothing to BaseAppModel; every member is inherited from it.
 */
package com.obvolor.shijincollege.ui.user.editpassword;

import com.obvolor.shijincollege.base.BaseAppModel;

public class EditPasswordModel extends BaseAppModel {
}
