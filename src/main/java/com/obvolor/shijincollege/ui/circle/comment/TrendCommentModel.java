/*
 * Adds nothing to BaseAppModel; the view model calls its inherited apiSubscribe for every request.
 */
package com.obvolor.shijincollege.ui.circle.comment;

import com.obvolor.shijincollege.base.BaseAppModel;

public class TrendCommentModel extends BaseAppModel {
}
