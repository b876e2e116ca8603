/*
 * An empty model for the monthly-duration page, built by DurationMonthViewModel.
 */
package com.obvolor.shijincollege.ui.charge.duration.month;

import com.obvolor.shijincollege.base.BaseAppModel;

public class DurationMonthModel extends BaseAppModel {
}
