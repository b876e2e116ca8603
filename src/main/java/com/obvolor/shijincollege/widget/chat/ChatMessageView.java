/*
 * Contract that chat row views fulfil so a list can bind a stored message, reach the time label
 * and pass the row's position and display flags.
 */
package com.obvolor.shijincollege.widget.chat;

import android.widget.TextView;

import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;

public interface ChatMessageView {

    void setMessage(DataBaseMessageBean message);

    TextView getTimeTextView();

    void setChatUserHead(String chatUserHead);

    void setPosition(int position);

    void setRollback(boolean isRollback);

    // 设置是否显示名字
    void setbShowName(boolean bShowName);

    // 设置是否显示状态
    void setbShowStatus(boolean bShowStatus);

}
