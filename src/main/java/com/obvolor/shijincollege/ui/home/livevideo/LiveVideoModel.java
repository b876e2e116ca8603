/*
 * An empty model class; it only extends BaseAppModel.
 */
package com.obvolor.shijincollege.ui.home.livevideo;

import com.obvolor.shijincollege.base.BaseAppModel;

public class LiveVideoModel extends BaseAppModel {

}
