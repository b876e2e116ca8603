/*
 * Renders one chat message that shares a meeting as a card. It shows the incoming or the outgoing
 * half of its layout according to message.isReceiver. init inflates the layout, wires the card
 * listeners and builds the request options used for the card image; setMessage fills the visible
 * half from the bound DataBaseMessageBean. Tapping either card opens GoodMeetingInfoActivity, and
 * long-pressing the outgoing card passes the message to ChatUtil.showRevoke. The name and status
 * flags and the avatar override take effect only when setMessage is called after they are set.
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
import com.bumptech.glide.request.RequestOptions;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.part.RoundedCornersTransform;
import com.obvolor.shijincollege.ui.home.goodmeetinginfo.GoodMeetingInfoActivity;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ChatGoodMeetingView extends LinearLayout implements View.OnClickListener, ChatMessageView {

    /**
     * Read in setMessage to show or hide the sender name; set directly or through setbShowName.
     */
    public boolean bShowName = false;// 是否显示名字
    public boolean bShowStatus = false; // 是否显示状态
    // 时间控制
    private Timer timer = null;
    private TimerTask timerTask = null;
    private Context mContext;
    private RelativeLayout group_in;
    private RelativeLayout group_out;
    private ImageView iv_in_icon;
    private ImageView iv_out_icon;
    private TextView tv_in_name_status;
    private TextView tv_out_name_status;
    private RelativeLayout group_card_in;
    private RelativeLayout group_card_out;
    private TextView tv_name_in;
    private TextView tv_name_out;
    private ImageView img_out_status;
    private TextView tv_in_name;
    private TextView tv_out_name;
    private ImageView iv_unread;
    private ProgressBar progress;
    private TextView tv_time;
    private ImageView iv_card_head_out;
    private ImageView iv_card_head_in;
    /**
     * The currently bound message; listeners read it when they fire rather than capturing it in
     * init, so they follow each new setMessage.
     */
    private DataBaseMessageBean message;
    /**
     * Built once in init and reused for both card images, pairing the bg_holder placeholder with a
     * RoundedCornersTransform.
     */
    private RequestOptions options;
    private int position;
    /**
     * Non-empty values override the sender's head image for incoming messages only.
     */
    private String chatUserHead;

    public ChatGoodMeetingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatGoodMeetingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatGoodMeetingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // lookups below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.widget_chat_good_meeting_view, this, true);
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

        group_card_in.setOnClickListener(this);
        group_card_out.setOnClickListener(this);
        // Hidden until a caller shows it through getTimeTextView.
        tv_time.setVisibility(GONE);

        // Revoke is offered only from the outgoing card; returning true marks the long press as
        // handled so no tap fires after it.
        group_card_out.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatUtil.showRevoke(v, v.getContext(), message);
                return true;
            }
        });
        // Replaces the listener set just above, since a view keeps a single click listener;
        // incoming taps end up here rather than in onClick.
        group_card_in.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The meeting card reuses the message's classId field, sending it as the meetingId
                // extra, with serviceId as chatId.
                Intent intent = new Intent(AppUtil.getCurrentActivity(), GoodMeetingInfoActivity.class);
                intent.putExtra("chatId",message.serviceId);
                intent.putExtra("meetingId", message.classId);
                AppUtil.getCurrentActivity().startActivity(intent);

            }
        });
        group_card_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppUtil.getCurrentActivity(), GoodMeetingInfoActivity.class);
                intent.putExtra("chatId",message.serviceId);
                intent.putExtra("meetingId", message.classId);
                AppUtil.getCurrentActivity().startActivity(intent);
            }
        });
        // options is still null here, because init runs once per constructor, so each view builds
        // its own; the radius is 11dp turned into pixels by ResUtil.dp2px, and four flags are
        // passed to setNeedCorner.
        if (options==null){
            RoundedCornersTransform transformation = new RoundedCornersTransform(getContext(), ResUtil.dp2px(11f));
            transformation.setNeedCorner(true,true,false,false);
            options = new RequestOptions().placeholder(R.color.bg_holder).transform(transformation);
        }
    }

    @Override
    public void setMessage(DataBaseMessageBean message) {
        this.message = message;
        // One half is shown and the other hidden on every call, so a recycled view never shows
        // both sides.
        if (message.isReceiver) {
            group_in.setVisibility(VISIBLE);
            group_out.setVisibility(GONE);
            // Picks chatUserHead when non-empty, else sendUserHeadImg from the message.
            Glide.with(getContext()).load(TextUtils.isEmpty(chatUserHead) ? this.message.sendUserHeadImg : chatUserHead).apply(GlideUtil.getInstance().getRoundOptions()).into(iv_in_icon);
            if (bShowName) {
                tv_in_name.setVisibility(VISIBLE);
            } else {
                tv_in_name.setVisibility(GONE);
            }
            // Type 2 gets the admin tag, type 3 the host tag, and anything else, or bShowStatus
            // false, hides it; visibility is set in every branch so a reused view drops a stale
            // badge.
            if (bShowStatus) {
                if (message.type == 2) {
                    tv_in_name_status.setVisibility(VISIBLE);
                    tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    tv_in_name_status.setText(R.string.group_admin_admin);
                } else if (message.type == 3) {
                    tv_in_name_status.setVisibility(VISIBLE);
                    tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    tv_in_name_status.setText(R.string.group_admin_host);
                } else {
                    tv_in_name_status.setVisibility(GONE);
                }
            } else {
                tv_in_name_status.setVisibility(GONE);
            }
            // Shows remarkName when set, else sendUserName.
            tv_in_name.setText(TextUtils.isEmpty(this.message.remarkName)? this.message.sendUserName: this.message.remarkName);
            // Only the title is bound on the meeting card; there is no teacher line here.
            tv_name_in.setText(this.message.classTitle);
            Glide.with(getContext()).load(this.message.classImg).apply(options).into(iv_card_head_in);
        } else {
            group_in.setVisibility(GONE);
            group_out.setVisibility(VISIBLE);
            // Outgoing messages take their avatar and fallback name from the logged-in user in
            // UserUtil.
            Glide.with(getContext()).load(UserUtil.getInstance().getHeadImg()).apply(GlideUtil.getInstance().getRoundOptions()).into(iv_out_icon);
            tv_out_name.setText(TextUtils.isEmpty(this.message.remarkName) ? UserUtil.getInstance().getUserName(): this.message.remarkName);
            if (bShowName) {
                tv_out_name.setVisibility(VISIBLE);
            } else {
                tv_out_name.setVisibility(GONE);
            }
            if (bShowStatus) {
                if (message.type == 2) {
                    tv_out_name_status.setVisibility(VISIBLE);
                    tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    tv_out_name_status.setText(R.string.group_admin_admin);
                } else if (message.type == 3) {
                    tv_out_name_status.setVisibility(VISIBLE);
                    tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    tv_out_name_status.setText(R.string.group_admin_host);
                } else {
                    tv_out_name_status.setVisibility(GONE);
                }
            } else {
                tv_out_name_status.setVisibility(GONE);
            }
            tv_name_out.setText(this.message.classTitle);
            Glide.with(getContext()).load(this.message.classImg).apply(options).into(iv_card_head_out);

            // 1 clears both indicators, 2 shows the spinner, and 3 shows the failure icon; other
            // values leave the previous state in place.
            switch (message.sentStatus) {
                case 1:
                    img_out_status.setVisibility(GONE);
                    progress.setVisibility(GONE);
                    break;
                case 2:
                    img_out_status.setVisibility(GONE);
                    progress.setVisibility(VISIBLE);
                    break;
                case 3:// 发送失败
                    img_out_status.setVisibility(VISIBLE);
                    progress.setVisibility(GONE);
                    break;
            }
        }
    }
    @Override
    public void setRollback(boolean rollback) {

    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public TextView getTimeTextView() {
        return tv_time;
    }

    @Override
    public void setbShowName(boolean b) {
        this.bShowName = b;
    }

    @Override
    public void setbShowStatus(boolean b) {
        this.bShowStatus = b;
    }

    @Override
    public void setChatUserHead(String chatUserHead) {
        this.chatUserHead = chatUserHead;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }
    
}
