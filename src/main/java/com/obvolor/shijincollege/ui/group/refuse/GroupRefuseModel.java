/*
 * Empty model for the refusal screen, adding nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.group.refuse;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GroupRefuseModel extends BaseAppModel {
}
