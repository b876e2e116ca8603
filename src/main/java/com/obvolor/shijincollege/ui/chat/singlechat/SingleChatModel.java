/*
 * Declares no members of its own, so it behaves exactly as BaseAppModel.
 */
package com.obvolor.shijincollege.ui.chat.singlechat;

import com.obvolor.shijincollege.base.BaseAppModel;

public class SingleChatModel extends BaseAppModel {
}
