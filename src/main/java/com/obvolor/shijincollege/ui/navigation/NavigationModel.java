/*
 * Empty model backing NavigationViewModel; it adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.navigation;

import com.obvolor.shijincollege.base.BaseAppModel;

public class NavigationModel extends BaseAppModel {

    public NavigationModel() {
    }

}
