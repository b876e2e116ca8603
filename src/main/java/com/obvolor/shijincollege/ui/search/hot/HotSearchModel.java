/*
 * Adds nothing to BaseAppModel; it serves as the model type for HotSearchViewModel.
 */
package com.obvolor.shijincollege.ui.search.hot;

import com.obvolor.shijincollege.base.BaseAppModel;

public class HotSearchModel extends BaseAppModel {
}
