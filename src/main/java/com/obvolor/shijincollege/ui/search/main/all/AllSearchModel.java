/*
 * Empty model subclass that AllSearchViewModel instantiates as its model.
 */
package com.obvolor.shijincollege.ui.search.main.all;

import com.obvolor.shijincollege.base.BaseAppModel;

public class AllSearchModel extends BaseAppModel {

}
