/*
 * Discover-screen model that adds nothing beyond what BaseAppModel provides.
 */
package com.obvolor.shijincollege.ui.main.discover;

import com.obvolor.shijincollege.base.BaseAppModel;

public class MainDiscoverModel extends BaseAppModel {



}
