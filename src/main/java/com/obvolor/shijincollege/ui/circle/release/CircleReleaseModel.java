/*
 * Model for the circle release screen, adding nothing to BaseAppModel.
 */
package com.obvolor.shijincollege.ui.circle.release;

import com.obvolor.shijincollege.base.BaseAppModel;

public class CircleReleaseModel extends BaseAppModel {
}
