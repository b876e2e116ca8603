/*
 * Empty BaseAppModel subclass, instantiated by GroupManagerViewModel.createModel.
 */
package com.obvolor.shijincollege.ui.group.manager;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GroupManagerModel extends BaseAppModel {
}
