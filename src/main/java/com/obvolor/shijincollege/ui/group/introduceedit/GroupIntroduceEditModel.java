/*
 * Model for the introduction edit screen. It adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.group.introduceedit;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GroupIntroduceEditModel extends BaseAppModel {
}
