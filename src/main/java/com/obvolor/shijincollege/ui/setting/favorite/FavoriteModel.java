/*
 * Empty model that FavoriteViewModel creates; it adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.setting.favorite;

import com.obvolor.shijincollege.base.BaseAppModel;

public class FavoriteModel extends BaseAppModel {
}
