/*
 * A model for the institutional detail ViewModel that adds nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.charge.institutionalDetail;

import com.obvolor.shijincollege.base.BaseAppModel;

public class InstitutionalDetailModel extends BaseAppModel {
}
