/*
 * Adds nothing to BaseAppModel; UpdateViewModel.createModel builds it.
 */
package com.obvolor.shijincollege.ui.setting.update;

import com.obvolor.shijincollege.base.BaseAppModel;

public class UpdateModel extends BaseAppModel {

    public UpdateModel() {
        super();
    }

}
