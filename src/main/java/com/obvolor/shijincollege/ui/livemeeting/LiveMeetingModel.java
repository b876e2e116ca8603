package com.obvolor.shijincollege.ui.livemeeting;

import com.obvolor.shijincollege.base.BaseAppModel;

/**
 * Model for the live meeting screen; adds nothing to the base model.
 */
public class LiveMeetingModel extends BaseAppModel {
}
