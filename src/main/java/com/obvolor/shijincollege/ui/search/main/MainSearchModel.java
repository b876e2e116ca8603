/*
 * Empty model that the search view model creates; it adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.search.main;

import com.obvolor.shijincollege.base.BaseAppModel;

public class MainSearchModel extends BaseAppModel {
}
