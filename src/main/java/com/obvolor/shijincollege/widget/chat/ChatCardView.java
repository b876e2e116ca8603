/*
 * Renders a chat message that shares a contact card, showing the card's name and avatar in an
 * incoming or an outgoing bubble. setMessage stores the message and fills whichever side applies,
 * along with the sender's avatar, an optional name and admin/host tag, and, for outgoing messages,
 * the send-state indicators. Tapping either card opens FriendInfoActivity for the shared contact,
 * and long-pressing an outgoing card opens ChatUtil's revoke prompt. The avatar, name and status
 * setters only take effect if they are called before setMessage, which reads them once.
 */
package com.obvolor.shijincollege.widget.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ChatCardView extends LinearLayout implements View.OnClickListener, ChatMessageView {

    private Context mContext;

    private int position;

    private RelativeLayout group_in;
    private RelativeLayout group_out;
    private RelativeLayout group_card_in;
    private RelativeLayout group_card_out;
    private TextView tv_in_name;
    private TextView tv_out_name;
    private TextView tv_in_name_status;
    private TextView tv_out_name_status;
    private ImageView iv_in_icon;
    private ImageView iv_out_icon;
    private TextView tv_name_in;
    private TextView tv_name_out;
    private ImageView iv_unread;
    private ProgressBar progress;
    private ImageView img_out_status;
    private ImageView iv_card_head_out;
    private ImageView iv_card_head_in;
    private TextView tv_time;

    /**
     * Both flags are read only during setMessage, so they must be set before the message is bound.
     */
    public boolean bShowName = false;
    public boolean bShowStatus = false;
    private String chatUserHead;

    private Timer timer = null;
    private TimerTask timerTask = null;


    public ChatCardView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private DataBaseMessageBean message;

    /**
     * 此方法初始化view
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_chat_card_view, this, true);
        setOrientation(LinearLayout.VERTICAL);

        group_in = findViewById(R.id.group_in);
        group_out = findViewById(R.id.group_out);
        iv_in_icon = findViewById(R.id.iv_in_icon);
        iv_out_icon = findViewById(R.id.iv_out_icon);
        tv_in_name_status = findViewById(R.id.tv_in_name_status);
        tv_out_name_status = findViewById(R.id.tv_out_name_status);
        group_card_in = findViewById(R.id.group_card_in);
        group_card_out = findViewById(R.id.group_card_out);
        tv_name_in = findViewById(R.id.tv_name_in);
        tv_name_out = findViewById(R.id.tv_name_out);
        img_out_status = findViewById(R.id.img_out_status);
        tv_in_name = findViewById(R.id.tv_in_name);
        tv_out_name = findViewById(R.id.tv_out_name);
        iv_unread = findViewById(R.id.iv_unread);
        progress = findViewById(R.id.progress);
        tv_time = findViewById(R.id.tv_time);
        iv_card_head_out = findViewById(R.id.iv_card_head_out);
        iv_card_head_in = findViewById(R.id.iv_card_head_in);

        // The anonymous listeners registered below replace these, so the empty onClick here is
        // never reached for the cards.
        group_card_in.setOnClickListener(this);
        group_card_out.setOnClickListener(this);
        tv_time.setVisibility(GONE);

        // Only the outgoing card supports revoking; the incoming card has no long-press action.
        group_card_out.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatUtil.showRevoke(view, view.getContext(), message);
                return true;
            }
        });

        // Both cards open the same screen, passing the message's serviceId as "chatId" and the
        // shared contact's id as "friendId". The message is read at tap time, so the intent
        // reflects the latest bind.
        group_card_in.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The launch goes through the activity AppUtil reports as current rather than
                // through this view's own context.
                Intent intent = new Intent(AppUtil.getCurrentActivity(), FriendInfoActivity.class);
                intent.putExtra("chatId", message.serviceId);
                intent.putExtra("friendId", message.cardFriendId);
                AppUtil.getCurrentActivity().startActivity(intent);
            }
        });

        group_card_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AppUtil.getCurrentActivity(), FriendInfoActivity.class);
                intent.putExtra("chatId", message.serviceId);
                intent.putExtra("friendId", message.cardFriendId);
                AppUtil.getCurrentActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setMessage(DataBaseMessageBean message) {

        this.message = message;

        // Only one of the two groups is visible after binding, which matters when the view is
        // recycled between incoming and outgoing messages.
        if (this.message.isReceiver) {

            group_in.setVisibility(VISIBLE);
            group_out.setVisibility(View.GONE);
            // A non-empty head from setChatUserHead overrides the sender's avatar stored on the
            // message.
            Glide.with(getContext())
                    .load(TextUtils.isEmpty(chatUserHead) ? this.message.sendUserHeadImg : chatUserHead)
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_in_icon);
            if (bShowName) {
                tv_in_name.setVisibility(VISIBLE);
            } else {
                tv_in_name.setVisibility(GONE);
            }
            if (bShowStatus) {
                // 2: group admin, 3: group host
                if (this.message.type == 2) {
                    tv_in_name_status.setVisibility(VISIBLE);
                    tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    tv_in_name_status.setText(R.string.group_admin_admin);
                } else if (this.message.type == 3) {
                    tv_in_name_status.setVisibility(VISIBLE);
                    tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    tv_in_name_status.setText(R.string.group_admin_host);
                } else {
                    tv_in_name_status.setVisibility(GONE);
                }
            } else {
                tv_in_name_status.setVisibility(GONE);
            }
            // The bubble header shows the remark name when one is set, and otherwise the sender's
            // name.
            tv_in_name.setText(TextUtils.isEmpty(this.message.remarkName) ? this.message.sendUserName : this.message.remarkName);
            // The card itself shows the shared contact's name and avatar, which are separate
            // fields from the sender's.
            tv_name_in.setText(this.message.cardUsername);
            Glide.with(getContext())
                                    .load(this.message.cardHeadImg)
                                    .apply(GlideUtil.getInstance().getRoundOptions())
                                    .into(iv_card_head_in);



        } else {

            group_in.setVisibility(View.GONE);
            group_out.setVisibility(VISIBLE);
            // Outgoing bubbles always use the logged-in user's avatar, whatever setChatUserHead
            // supplied.
            Glide.with(getContext())
                    .load(UserUtil.getInstance().getHeadImg())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_out_icon);
            // The remark name wins here too, with the local account's user name as the fallback.
            tv_out_name.setText(TextUtils.isEmpty(this.message.remarkName) ? UserUtil.getInstance().getUserName() : this.message.remarkName);
            if (bShowName) {
                tv_out_name.setVisibility(VISIBLE);
            } else {
                tv_out_name.setVisibility(GONE);
            }
            if (bShowStatus) {
                // 2: group admin, 3: group host
                if (this.message.type == 2) {
                    tv_out_name_status.setVisibility(VISIBLE);
                    tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    tv_out_name_status.setText(R.string.group_admin_admin);
                } else if (this.message.type == 3) {
                    tv_out_name_status.setVisibility(VISIBLE);
                    tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    tv_out_name_status.setText(R.string.group_admin_host);
                } else {
                    tv_out_name_status.setVisibility(GONE);
                }
            } else {
                tv_out_name_status.setVisibility(GONE);
            }
            // The same card fields are used as on the incoming side, so both sides show the same
            // contact for the same message.
            tv_name_out.setText(this.message.cardUsername);
            Glide.with(getContext())
                    .load(this.message.cardHeadImg)
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_card_head_out);


            // 1: sent, 2: sending, 3: failed
            switch (this.message.sentStatus){

                case 1:
                    img_out_status.setVisibility(GONE);
                    progress.setVisibility(GONE);
                    break;
                case 2:
                    img_out_status.setVisibility(GONE);
                    progress.setVisibility(VISIBLE);
                    break;
                case 3:
                    img_out_status.setVisibility(VISIBLE);
                    progress.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }



    }

    @Override
    public void setRollback(boolean rollback) {

    }

    /**
     * The value is only used on the next setMessage call for an incoming message.
     */
    @Override
    public void setChatUserHead(String head) {

        this.chatUserHead = head;
    }


    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * init hides this label, so callers that want a timestamp must fetch it here and make it
     * visible themselves.
     */
    @Override
    public TextView getTimeTextView() {
        return tv_time;
    }

    @Override
    public void setbShowName(boolean bShowName) {
        this.bShowName = bShowName;
    }

    @Override
    public void setbShowStatus(boolean bShowStatus) {
        this.bShowStatus = bShowStatus;
    }

}
