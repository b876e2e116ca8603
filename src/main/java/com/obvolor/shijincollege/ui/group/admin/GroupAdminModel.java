/*
 * Model with no members of its own; the ViewModel calls apiSubscribe on it.
 */
package com.obvolor.shijincollege.ui.group.admin;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GroupAdminModel extends BaseAppModel {
}
