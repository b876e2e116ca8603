/*
 * Renders one chat message that shares a class as a card. It shows either the incoming half or the
 * outgoing half of the inflated layout, chosen by message.isReceiver. init inflates the layout,
 * looks up the child views and attaches the card listeners; setMessage then fills the visible half
 * from the bound DataBaseMessageBean. Tapping either card opens GoodClassInfoActivity for that
 * class, and long-pressing the outgoing card hands the message to ChatUtil.showRevoke. The name
 * flag, the status flag and the avatar override are read only inside setMessage, so they must be
 * set before it to affect that binding.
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
import com.obvolor.shijincollege.ui.home.goodclassinfo.GoodClassInfoActivity;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ChatGoodClassView extends LinearLayout implements View.OnClickListener, ChatMessageView {

    /**
     * Read only inside setMessage; it is public and also set through setbShowName, and a change
     * shows up on the next setMessage call.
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
     * The message last passed to setMessage; the click and long-click listeners read this field
     * when they fire, so they always act on the currently bound message.
     */
    private DataBaseMessageBean message;
    private int position;
    /**
     * When non-empty, replaces the sender's own head image on incoming messages; outgoing messages
     * ignore it.
     */
    private String chatUserHead;
    private TextView tv_content_in;
    private TextView tv_content_out;

    public ChatGoodClassView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatGoodClassView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatGoodClassView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // attachToRoot true adds the inflated children straight into this LinearLayout, which is
        // why the findViewById calls below are made on this view.
        LayoutInflater.from(context).inflate(R.layout.widget_chat_good_class_view, this, true);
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
        tv_content_in = findViewById(R.id.tv_content_in);
        tv_content_out = findViewById(R.id.tv_content_out);

        group_card_in.setOnClickListener(this);
        group_card_out.setOnClickListener(this);
        // The time label starts hidden; callers reach it through getTimeTextView to set it and
        // show it.
        tv_time.setVisibility(GONE);

        // Only the outgoing card gets a long-press, so the revoke menu is offered just for the
        // user's own messages; returning true consumes the press so no click follows it.
        group_card_out.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatUtil.showRevoke(v, v.getContext(), message);
                return true;
            }
        });
        // A view holds one click listener, so this replaces the one registered above, and taps on
        // the incoming card are handled here, not in onClick.
        group_card_in.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity comes from AppUtil.getCurrentActivity rather than this view's
                // context; the message's serviceId travels as the chatId extra and its classId as
                // the classId extra.
                Intent intent = new Intent(AppUtil.getCurrentActivity(), GoodClassInfoActivity.class);
                intent.putExtra("chatId",message.serviceId);
                intent.putExtra("classId", message.classId);
                AppUtil.getCurrentActivity().startActivity(intent);

            }
        });
        group_card_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppUtil.getCurrentActivity(), GoodClassInfoActivity.class);
                intent.putExtra("chatId",message.serviceId);
                intent.putExtra("classId", message.classId);
                AppUtil.getCurrentActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void setMessage(DataBaseMessageBean message) {
        this.message = message;
        // Each call makes exactly one half visible and sets the other to GONE, so a view reused
        // for a message from the other side switches cleanly.
        if (message.isReceiver) {
            group_in.setVisibility(VISIBLE);
            group_out.setVisibility(GONE);
            // Avatar source is chatUserHead if it is non-empty, otherwise the sender's image from
            // the message; for example, with chatUserHead null, sendUserHeadImg is loaded.
            Glide.with(getContext()).load(TextUtils.isEmpty(chatUserHead) ? this.message.sendUserHeadImg : chatUserHead).apply(GlideUtil.getInstance().getRoundOptions()).into(iv_in_icon);
            if (bShowName) {
                tv_in_name.setVisibility(VISIBLE);
            } else {
                tv_in_name.setVisibility(GONE);
            }
            // Type 2 shows the admin tag and type 3 the host tag; any other type, or a false
            // bShowStatus, hides the badge. Each branch sets visibility explicitly because a
            // reused view may still show a badge from an earlier message.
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
            // A non-empty remarkName wins over sendUserName.
            tv_in_name.setText(TextUtils.isEmpty(this.message.remarkName)? this.message.sendUserName: this.message.remarkName);
            tv_name_in.setText(this.message.classTitle);
            // The card's second line shows the class teacher.
            tv_content_in.setText(this.message.classTeacher);
            // The bg_holder colour fills the image until the class picture loads.
            Glide.with(getContext()).load(this.message.classImg).apply(GlideUtil.getInstance().getRoundOptions().placeholder(R.color.bg_holder)).into(iv_card_head_in);
        } else {
            group_in.setVisibility(GONE);
            group_out.setVisibility(VISIBLE);
            // On the outgoing side the avatar and the fallback name come from the logged-in user
            // in UserUtil, not from the message.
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
            tv_content_out.setText(this.message.classTeacher);
            Glide.with(getContext()).load(this.message.classImg).apply(GlideUtil.getInstance().getRoundOptions().placeholder(R.color.bg_holder)).into(iv_card_head_out);

            // sentStatus 1 hides both indicators, 2 shows the progress spinner, and 3 shows the
            // failure icon; any other value leaves both as they were last set.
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
