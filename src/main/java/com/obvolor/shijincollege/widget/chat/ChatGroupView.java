/*
 * Shows one chat message that carries a group card. It uses the incoming layout (group_in) or the
 * outgoing layout (group_out) according to message.isReceiver, and hides the other one. Callers
 * set the display flags and the avatar override through the ChatMessageView setters. setMessage
 * reads those values only when it runs, so the setters must be called before it. Tapping either
 * card opens GroupInfoActivity for the message's group. Long-pressing the outgoing card passes the
 * bound message to ChatUtil.showRevoke.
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
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ChatGroupView extends LinearLayout implements View.OnClickListener, ChatMessageView {

    private Context mContext;

    private RelativeLayout group_in;
    private RelativeLayout group_out;
    private ImageView iv_in_icon;
    private ImageView iv_out_icon;
    private TextView tv_in_name_status;
    private TextView tv_out_name_status;
    private TextView tv_name_in;
    private TextView tv_name_out;
    private ImageView img_out_status;
    private TextView tv_in_name;
    private TextView tv_out_name;
    private ImageView iv_unread;
    private ProgressBar progress;
    private TextView tv_time;
    private ImageView iv_card_head_in;
    private ImageView iv_card_head_out;
    private RelativeLayout group_card_in;
    private RelativeLayout group_card_out;
    private TextView tv_content_in;
    private TextView tv_content_out;

    /**
     * Holds the message from the last setMessage call. The listeners wired in init read it when a
     * click fires, not when they are created, so they always act on the most recently bound
     * message.
     */
    private DataBaseMessageBean message;

    /**
     * These flags are public and can also be set through setbShowName and setbShowStatus. Only
     * setMessage reads them, so a change shows up at the next setMessage call.
     */
    public boolean bShowName = false;
    public boolean bShowStatus = false;
    private int position;
    /**
     * Avatar address that overrides the sender's own head image on incoming cards when it is not
     * null or empty. The outgoing branch never reads it.
     */
    private String chatUserHead;

    public ChatGroupView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private Timer timer = null;
    private TimerTask timerTask = null;

    /**
     * All three constructors call this. Inflating with attachToRoot set to true makes this
     * LinearLayout the parent of the layout's views, so findViewById can locate each child here.
     * Every view field assigned below is dereferenced in setMessage, so this must finish before
     * any binding.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_chat_group_view, this, true);
        this.setOrientation(LinearLayout.VERTICAL);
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
        tv_content_in = findViewById(R.id.tv_content_in);
        tv_content_out = findViewById(R.id.tv_content_out);

        group_card_in.setOnClickListener(this);
        group_card_out.setOnClickListener(this);
        // The timestamp starts hidden. getTimeTextView gives the caller this view, so the caller
        // decides when to show it and what text it holds.
        tv_time.setVisibility(View.GONE);

        // Only the outgoing card offers revoke. Returning true consumes the long press, so no
        // click is delivered after it.
        group_card_out.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatUtil.showRevoke(v, v.getContext(), message);
                return true;
            }
        });

        // A view keeps a single click listener, so this listener replaces the
        // setOnClickListener(this) call above. Tapping the incoming card therefore opens group
        // info and never reaches onClick(View).
        group_card_in.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current activity from AppUtil serves as both the Intent's context and the
                // activity that starts it. serviceId is passed under the key "chatId" and groupId
                // under "groupId".
                Intent intent = new Intent(AppUtil.getCurrentActivity(), GroupInfoActivity.class);
                intent.putExtra("chatId", message.serviceId);
                intent.putExtra("groupId", message.groupId);
                AppUtil.getCurrentActivity().startActivity(intent);
            }
        });
        // This also replaces the earlier listener on the outgoing card. Either direction opens the
        // same group info screen with the same two extras.
        group_card_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppUtil.getCurrentActivity(), GroupInfoActivity.class);
                intent.putExtra("chatId", message.serviceId);
                intent.putExtra("groupId", message.groupId);
                AppUtil.getCurrentActivity().startActivity(intent);
            }
        });
    }

    /**
     * Required by View.OnClickListener. Both cards get their own anonymous listeners in init, so
     * this method has nothing to handle.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void setMessage(DataBaseMessageBean messageChild) {
        message = messageChild;
        if (message.isReceiver) {
            //接收
            group_in.setVisibility(View.VISIBLE);
            group_out.setVisibility(View.GONE);
            // The avatar source is chatUserHead when it is not null or empty, and
            // message.sendUserHeadImg otherwise. It is drawn with the round options from
            // GlideUtil.
            Glide.with(getContext()).load(TextUtils.isEmpty(chatUserHead) ? message.sendUserHeadImg : chatUserHead).apply(GlideUtil.getInstance().getRoundOptions()).into(iv_in_icon);
            if (bShowName) {
                tv_in_name.setVisibility(View.VISIBLE);
            } else {
                tv_in_name.setVisibility(View.GONE);
            }

            // The role tag needs bShowStatus to be on and type to be 2 or 3. Any other type, or
            // bShowStatus off, hides the tag.
            if (bShowStatus) {
                //type用户类型2管理人3群主
                if (message.type == 2) {
                    tv_in_name_status.setVisibility(View.VISIBLE);
                    tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    tv_in_name_status.setText(R.string.group_admin_admin);
                } else if (message.type == 3) {
                    tv_in_name_status.setVisibility(View.VISIBLE);
                    tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    tv_in_name_status.setText(R.string.group_admin_host);
                } else {
                    tv_in_name_status.setVisibility(View.GONE);
                }
            } else {
                tv_in_name_status.setVisibility(View.GONE);
            }
            // A non-empty remarkName takes priority over sendUserName. For example, a remarkName
            // of null shows sendUserName.
            tv_in_name.setText(TextUtils.isEmpty(message.remarkName) ? message.sendUserName : message.remarkName);

            tv_name_in.setText(message.groupName);
            // The card body is always the fixed chat_group_introduce string and does not depend on
            // any message field.
            tv_content_in.setText(ResUtil.getString(R.string.chat_group_introduce));
            // The bg_holder colour fills the card head while groupHeadImg loads, and also remains
            // if no image arrives.
            Glide.with(getContext())
                    .load(message.groupHeadImg)
                    .apply(GlideUtil.getInstance().getRoundOptions()
                            .placeholder(R.color.bg_holder))
                    .into(iv_card_head_in);
        } else {
            //发出
            group_in.setVisibility(View.GONE);
            group_out.setVisibility(View.VISIBLE);
            // An outgoing card always shows the logged-in user's avatar from UserUtil, whatever
            // chatUserHead or the message holds.
            Glide.with(getContext()).load(UserUtil.getInstance().getHeadImg()).apply(GlideUtil.getInstance().getRoundOptions()).into(iv_out_icon);
            // When remarkName is null or empty, the name falls back to the logged-in user's name
            // instead of a message field.
            tv_out_name.setText(TextUtils.isEmpty(message.remarkName) ? UserUtil.getInstance().getUserName() : message.remarkName);

            if (bShowName) {
                tv_out_name.setVisibility(View.VISIBLE);
            } else {
                tv_out_name.setVisibility(View.GONE);
            }

            if (bShowStatus) {
                //type用户类型2管理人3群主
                if (message.type == 2) {
                    tv_out_name_status.setVisibility(View.VISIBLE);
                    tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    tv_out_name_status.setText(R.string.group_admin_admin);
                } else if (message.type == 3) {
                    tv_out_name_status.setVisibility(View.VISIBLE);
                    tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    tv_out_name_status.setText(R.string.group_admin_host);
                } else {
                    tv_out_name_status.setVisibility(View.GONE);
                }
            } else {
                tv_out_name_status.setVisibility(View.GONE);
            }

            tv_name_out.setText(message.groupName);
            tv_content_out.setText(ResUtil.getString(R.string.chat_group_introduce));
            Glide.with(getContext())
                    .load(message.groupHeadImg)
                    .apply(GlideUtil.getInstance().getRoundOptions()
                            .placeholder(R.color.bg_holder))
                    .into(iv_card_head_out);
            //发送成功1, 发送中2, 发送失败3
            switch (message.sentStatus) {
                // A sentStatus other than 1, 2 or 3 matches no case, so img_out_status and
                // progress keep whatever visibility an earlier binding gave them.
                case 1: {
                    img_out_status.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    img_out_status.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    img_out_status.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                    break;
                }
            }

        }
    }

    /**
     * Returns the timestamp view that init hid, so the caller can fill it and make it visible.
     */
    @Override
    public TextView getTimeTextView() {
        return tv_time;
    }

    /**
     * The new value only affects the next setMessage call. Views that are already bound stay
     * unchanged.
     */
    @Override
    public void setbShowName(boolean bShowName) {
        this.bShowName = bShowName;
    }

    /**
     * Like setbShowName, this takes effect at the next setMessage call.
     */
    @Override
    public void setbShowStatus(boolean bShowStatus) {
        this.bShowStatus = bShowStatus;
    }

    /**
     * Stored for the incoming-avatar choice in setMessage, so it must be set before that call to
     * apply.
     */
    @Override
    public void setChatUserHead(String chatUserHead) {
        this.chatUserHead = chatUserHead;
    }

    @Override
    public void setPosition(int i) {
        position = i;
    }


    /**
     * Accepts the flag but changes nothing on this card.
     */
    @Override
    public void setRollback(boolean bRollback) {

    }
}
