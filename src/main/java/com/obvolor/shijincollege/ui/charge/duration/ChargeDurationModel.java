/*
 * An empty model for the charge-duration screen, built by ChargeDurationViewModel.
 */
package com.obvolor.shijincollege.ui.charge.duration;

import com.obvolor.shijincollege.base.BaseAppModel;

public class ChargeDurationModel extends BaseAppModel {
}
