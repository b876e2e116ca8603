/*
 * Empty model for the refusal editing screen, adding nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.group.refuseedit;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GroupRefumeEditModel extends BaseAppModel {
}
