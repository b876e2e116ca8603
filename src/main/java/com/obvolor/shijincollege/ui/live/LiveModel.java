/*
 * Empty model for the live screen that adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.live;

import com.obvolor.shijincollege.base.BaseAppModel;

public class LiveModel extends BaseAppModel {
}
