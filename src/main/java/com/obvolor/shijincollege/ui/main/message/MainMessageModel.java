/*
 * Adds nothing to BaseAppModel; MainMessageViewModel sends its delete request through it.
 */
package com.obvolor.shijincollege.ui.main.message;

import com.obvolor.shijincollege.base.BaseAppModel;

public class MainMessageModel extends BaseAppModel {
}
