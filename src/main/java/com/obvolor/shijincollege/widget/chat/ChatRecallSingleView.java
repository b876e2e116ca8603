/*
 * Shows a single line stating that a message was recalled. For an incoming message, the string
 * resource is used as a format pattern with the sender's name filled in; for the user's own
 * message, a fixed string is shown. The time label is hidden and exposed through getTimeTextView.
 * The name, status, avatar and rollback setters have no effect here.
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

import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;

public class ChatRecallSingleView extends LinearLayout implements View.OnClickListener, ChatMessageView {

    private DataBaseMessageBean message;
    private TextView tv_message;
    private TextView tv_time;
    private Context mContext;

    private int position;

    public ChatRecallSingleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatRecallSingleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatRecallSingleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors inflate the recall layout into this view and hide the time label
     * until the owner shows it.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_chat_recall_single_view, this, true);
        setOrientation(VERTICAL);
        tv_time = findViewById(R.id.tv_time);
        tv_time.setVisibility(GONE);
        tv_message = findViewById(R.id.tv_message);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setMessage(DataBaseMessageBean message) {
        this.message = message;

        if (message.isReceiver) {
            tv_message.setText(String.format(ResUtil.getString(R.string.chat_group_recall_other), this.message.sendUserName));
        } else {
            tv_message.setText(R.string.chat_group_recall_self);
        }
    }

    @Override
    public TextView getTimeTextView() {
        return tv_time;
    }

    /**
     * Has no effect on this view.
     */
    @Override
    public void setRollback(boolean rollback) {

    }

    @Override
    public void setChatUserHead(String userHead) {

    }

    @Override
    public void setbShowName(boolean bShowName) {

    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void setbShowStatus(boolean bShowStatus) {

    }
}
