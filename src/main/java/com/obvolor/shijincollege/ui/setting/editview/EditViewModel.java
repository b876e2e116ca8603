/*
 * Empty model that EditViewViewModel creates; it adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.setting.editview;

import com.obvolor.shijincollege.base.BaseAppModel;

public class EditViewModel extends BaseAppModel {
}
