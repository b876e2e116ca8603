/*
 * Empty model class that gives the group info view model a model type.
 */
package com.obvolor.shijincollege.ui.group.info;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GroupInfoModel extends BaseAppModel {
}
