/*
 * Empty model type that PictureListViewModel.createModel returns for the picture pager.
 */
package com.obvolor.shijincollege.ui.common.picturelist;

import com.obvolor.shijincollege.base.BaseAppModel;

public class PictureListModel extends BaseAppModel {
}
