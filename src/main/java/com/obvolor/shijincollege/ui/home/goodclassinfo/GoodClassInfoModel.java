/*
 * Model for the course detail screen that adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.home.goodclassinfo;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GoodClassInfoModel extends BaseAppModel {
}
