/*
 * Displays a system notice row whose only content is the message's messageContent text. The time
 * label starts hidden and is exposed through getTimeTextView. The name, status, avatar and
 * rollback setters store nothing and change nothing here.
 */
package com.obvolor.shijincollege.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;

public class ChatSystemView extends LinearLayout implements View.OnClickListener, ChatMessageView {

    private Context mContext;
    private TextView tv_time;
    private TextView tv_message;
    private DataBaseMessageBean message;
    private int position;

    public ChatSystemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatSystemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatSystemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout must be inflated into this view before the findViewById lookups below.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_chat_system_view, this, true);

        setOrientation(VERTICAL);

        tv_time = findViewById(R.id.tv_time);
        // Starts hidden; only a holder of the reference from getTimeTextView can show it.
        tv_time.setVisibility(GONE);
        tv_message = findViewById(R.id.tv_message);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    /**
     * Requires a non-null message; each bind replaces the text, so a reused row shows only the
     * latest message's content.
     */
    @Override
    public void setMessage(DataBaseMessageBean message) {
        this.message = message;
        tv_message.setText(this.message.messageContent);
    }

    @Override
    public TextView getTimeTextView() {
        return tv_time;
    }

    @Override
    public void setRollback(boolean bReflesh) {

    }

    @Override
    public void setbShowName(boolean bShowName) {

    }

    @Override
    public void setbShowStatus(boolean bShowStatus) {

    }

    @Override
    public void setChatUserHead(String chatUserHead) {

    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

}
