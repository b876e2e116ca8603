/*
 * Adds nothing to BaseAppModel; the view model runs its API calls through it.
 */
package com.obvolor.shijincollege.ui.group.findgroup;

import com.obvolor.shijincollege.base.BaseAppModel;

public class FindGroupModel extends BaseAppModel {
}
