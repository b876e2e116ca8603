/*
 * Empty model for the notice-edit screen; all of its behaviour comes from BaseAppModel.
 */
package com.obvolor.shijincollege.ui.group.noticeedit;

import com.obvolor.shijincollege.base.BaseAppModel;

public class GroupNoticeEditModel extends BaseAppModel {
}
