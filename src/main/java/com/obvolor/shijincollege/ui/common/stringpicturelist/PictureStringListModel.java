/*
 * Empty model type for the picture list view model.
 */
package com.obvolor.shijincollege.ui.common.stringpicturelist;

import com.obvolor.shijincollege.base.BaseAppModel;

public class PictureStringListModel extends BaseAppModel {
}
