/*
 * Renders one chat message that shares a news article as a card, laid out either as an incoming
 * bubble or an outgoing one. Callers set the name, status and avatar options through the setters,
 * then bind a DataBaseMessageBean with setMessage. setMessage reads those options, fills the
 * chosen side and hides the other. Tapping either card opens NewsDetailActivity for the bound
 * article, and a long press on an outgoing card opens the revoke action. The time label starts
 * hidden and is handed out through getTimeTextView so the container decides when to show it.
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
import com.obvolor.shijincollege.ui.news.newsdetail.NewsDetailActivity;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ChatNewsView extends LinearLayout implements View.OnClickListener, ChatMessageView {

    /**
     * Set only by setMessage. The click and long-click listeners read it at the moment they fire,
     * so they act on whichever message was bound last, and a tap before any setMessage finds it
     * null.
     */
    private DataBaseMessageBean message;
    private TextView tv_in_name;
    private TextView tv_name_in;
    private TextView tv_name_out;
    private TextView tv_out_name;
    private TextView tv_time;
    private ImageView iv_card_head_in;
    private ImageView iv_card_head_out;
    private ImageView iv_in_icon;
    private ImageView iv_out_icon;
    private ImageView iv_unread;
    private ImageView img_out_status;
    private ProgressBar progress;
    private Context mContext;
    private RelativeLayout group_card_in;
    private RelativeLayout group_card_out;
    private RelativeLayout group_in;
    private RelativeLayout group_out;
    private TextView tv_in_name_status;
    private TextView tv_out_name_status;
    /**
     * Read only inside setMessage, so changing either flag after binding has no visible effect
     * until the next setMessage call.
     */
    public boolean bShowName = false;
    public boolean bShowStatus = false;
    /**
     * When non-empty, replaces the sender's own avatar on incoming messages; empty or null falls
     * back to the message's sendUserHeadImg.
     */
    private String chatUserHead;

    private Timer timer = null;
    private TimerTask timerTask = null;
    private int position;

    public ChatNewsView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatNewsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatNewsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors route here. The layout is inflated with attachToRoot true, so the
     * views looked up below are children of this LinearLayout itself.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_chat_news_view, this, true);
        setOrientation(VERTICAL);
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

        // A View keeps a single click listener, so the anonymous listeners set further down
        // replace these two registrations, and card taps are handled there.
        group_card_in.setOnClickListener(this);
        group_card_out.setOnClickListener(this);

        // Hidden by default; the owner of this view gets the label from getTimeTextView and
        // decides whether a timestamp is shown.
        tv_time.setVisibility(GONE);

        // Only the outgoing card gets a long press. Returning true consumes the gesture, so no
        // click is delivered after the revoke popup appears.
        group_card_out.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatUtil.showRevoke(view, view.getContext(), message);
                return true;
            }
        });
        // Starts the detail screen from whatever activity AppUtil reports as current, passing the
        // bound message's serviceId as "chatId" and its articleId as "aid".
        group_card_in.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AppUtil.getCurrentActivity(), NewsDetailActivity.class);
                intent.putExtra("chatId", message.serviceId);
                intent.putExtra("aid", message.articleId);
                AppUtil.getCurrentActivity().startActivity(intent);
            }
        });
        // Same navigation as the incoming card, so both sides open the same article detail for the
        // bound message.
        group_card_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AppUtil.getCurrentActivity(), NewsDetailActivity.class);
                intent.putExtra("chatId", message.serviceId);
                intent.putExtra("aid", message.articleId);
                AppUtil.getCurrentActivity().startActivity(intent);
            }
        });
    }

    /**
     * Has no effect on this view.
     */
    @Override
    public void setRollback(boolean rollback) {

    }

    @Override
    public void setMessage(DataBaseMessageBean message) {
        this.message = message;

        if (message.isReceiver) {
            group_in.setVisibility(VISIBLE);
            group_out.setVisibility(GONE);
            // Example: with chatUserHead null or "", the sender's sendUserHeadImg is loaded; with
            // a non-empty chatUserHead, that value is loaded instead for every incoming message.
            Glide.with(getContext())
                    .load(TextUtils.isEmpty(chatUserHead) ? this.message.sendUserHeadImg : chatUserHead)
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_in_icon);
            if (bShowName) {
                tv_in_name.setVisibility(VISIBLE);
            } else {
                tv_in_name.setVisibility(GONE);
            }
            // Type 2 shows the admin tag and type 3 the host tag, each with its own background.
            // Any other type, or bShowStatus false, hides the tag.
            if (bShowStatus) {
                switch (this.message.type) {
                    case 2:
                        tv_in_name_status.setVisibility(VISIBLE);
                        tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                        tv_in_name_status.setText(R.string.group_admin_admin);
                        break;
                    case 3:
                        tv_in_name_status.setVisibility(VISIBLE);
                        tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                        tv_in_name_status.setText(R.string.group_admin_host);
                        break;
                    default:
                        tv_in_name_status.setVisibility(GONE);
                        break;
                }
            } else {
                tv_in_name_status.setVisibility(GONE);
            }
            // A non-empty remarkName wins; an empty one falls back to the sender's name. The text
            // is set even when the label is hidden.
            tv_in_name.setText(TextUtils.isEmpty(this.message.remarkName) ? this.message.sendUserName : this.message.remarkName);
            tv_name_in.setText(this.message.articleTitle);
            // The placeholder colour fills the thumbnail until Glide finishes loading articleImg.
            Glide.with(getContext())
                    .load(this.message.articleImg)
                    .apply(GlideUtil.getInstance()
                            .getRoundOptions()
                            .placeholder(R.color.bg_holder))
                    .into(iv_card_head_in);
        } else {
            group_in.setVisibility(GONE);
            group_out.setVisibility(VISIBLE);
            // Outgoing messages always show the logged-in user's avatar from UserUtil, not any
            // image stored on the message.
            Glide.with(getContext())
                    .load(UserUtil.getInstance().getHeadImg())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_out_icon);
            // An empty remarkName falls back to the current user's own name.
            tv_out_name.setText(TextUtils.isEmpty(this.message.remarkName) ? UserUtil.getInstance().getUserName() : this.message.remarkName);
            if (bShowName) {
                tv_out_name.setVisibility(VISIBLE);
            } else {
                tv_out_name.setVisibility(GONE);
            }
            if (bShowStatus) {
                switch (this.message.type) {
                    case 2:
                        tv_out_name_status.setVisibility(VISIBLE);
                        tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                        tv_out_name_status.setText(R.string.group_admin_admin);
                        break;
                    case 3:
                        tv_out_name_status.setVisibility(VISIBLE);
                        tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                        tv_out_name_status.setText(R.string.group_admin_host);
                        break;
                    default:
                        tv_out_name_status.setVisibility(GONE);
                        break;
                }
            } else {
                tv_out_name_status.setVisibility(GONE);
            }
            tv_name_out.setText(this.message.articleTitle);
            Glide.with(getContext())
                    .load(this.message.articleImg)
                    .apply(GlideUtil.getInstance()
                            .getRoundOptions()
                            .placeholder(R.color.bg_holder))
                    .into(iv_card_head_out);
            // 1 = sent, 2 = sending, 3 = failed
            switch (this.message.sentStatus) {
                // A sentStatus outside 1 to 3 matches no case and leaves the failure icon and the
                // progress spinner exactly as they were.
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
            }
        }
    }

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

    @Override
    public void setChatUserHead(String userHead) {
        this.chatUserHead = userHead;
    }

    /**
     * Card taps never arrive here, because the anonymous listeners replace this view as the cards'
     * click listener.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }
}
