/*
 * Empty BaseModel subclass that OnlineTeacherViewModel creates; it adds nothing.
 */
package com.obvolor.shijincollege.ui.live.onlineteacher;

import com.obvolor.base.model.BaseModel;

public class OnlineTeacherModel extends BaseModel {
}
