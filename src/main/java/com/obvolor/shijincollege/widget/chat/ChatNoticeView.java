/*
 * Renders one group-notice message as a card, with an incoming layout and an outgoing one.
 * setMessage reads the name and status flags set beforehand, fills the chosen side with the notice
 * text and an optional image, and hides the other side. Tapping either card opens
 * GroupNoticeInfoActivity for the bound notice. It passes along the viewer's identity, read from
 * GroupChatActivity when that is the current activity, or 1 otherwise. The time label starts
 * hidden and is exposed through getTimeTextView; setChatUserHead and setRollback have no effect.
 */
package com.obvolor.shijincollege.widget.chat;

import android.app.Activity;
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
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.group.noticeinfo.GroupNoticeInfoActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ChatNoticeView extends LinearLayout implements View.OnClickListener, ChatMessageView {

    /**
     * Assigned only in setMessage and read later by the click listeners, so a tap opens the notice
     * of the most recently bound message.
     */
    private DataBaseMessageBean message;
    private TextView tv_in_name;
    private TextView tv_notice_in;
    private TextView tv_notice_out;
    private TextView tv_out_name;
    private TextView tv_time;
    private ImageView img_notice_in;
    private ImageView img_notice_out;
    private ImageView iv_in_icon;
    private ImageView iv_out_icon;
    private ImageView iv_unread;
    private ImageView img_out_status;
    private ProgressBar progress;
    private Context mContext;
    private RelativeLayout group_notice_in;
    private RelativeLayout group_notice_out;
    private RelativeLayout group_in;
    private RelativeLayout group_out;
    /**
     * Consulted only while setMessage runs, so these flags must be set before binding.
     */
    public boolean bShowName = false;
    public boolean bShowStatus = false;
    private TextView tv_in_name_status;
    private TextView tv_out_name_status;

    private Timer timer = null;
    private TimerTask timerTask = null;
    private int position;

    public ChatNoticeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here. The notice layout is inflated straight into this vertical
     * LinearLayout, and each child is looked up once.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_chat_notice_view, this, true);
        setOrientation(VERTICAL);
        group_in = findViewById(R.id.group_in);
        group_out = findViewById(R.id.group_out);
        iv_in_icon = findViewById(R.id.iv_in_icon);
        iv_out_icon = findViewById(R.id.iv_out_icon);
        tv_in_name_status = findViewById(R.id.tv_in_name_status);
        tv_out_name_status = findViewById(R.id.tv_out_name_status);

        group_notice_in = findViewById(R.id.group_notice_in);
        group_notice_out = findViewById(R.id.group_notice_out);

        img_out_status = findViewById(R.id.img_out_status);
        tv_in_name = findViewById(R.id.tv_in_name);
        tv_out_name = findViewById(R.id.tv_out_name);

        iv_unread = findViewById(R.id.iv_unread);
        progress = findViewById(R.id.progress);

        tv_time = findViewById(R.id.tv_time);

        img_notice_out = findViewById(R.id.img_notice_out);
        img_notice_in = findViewById(R.id.img_notice_in);

        tv_notice_out = findViewById(R.id.tv_notice_content_out);
        tv_notice_in = findViewById(R.id.tv_notice_content_in);

        // These registrations are overwritten by the anonymous listeners below, since a View holds
        // one click listener at a time.
        group_notice_in.setOnClickListener(this);
        group_notice_out.setOnClickListener(this);

        // Starts hidden; the owner obtains it through getTimeTextView and shows it where a
        // timestamp belongs.
        tv_time.setVisibility(GONE);

        // Example: from a GroupChatActivity whose getIdentity returns 3, the intent carries
        // identity 3. From any other activity, it carries the default 1. chatId and noticeId come
        // from the bound message.
        group_notice_in.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = AppUtil.getCurrentActivity();
                // default identity when not opened from a group chat
                int identity = 1;
                if (activity != null && activity instanceof GroupChatActivity) {
                    identity = ((GroupChatActivity) activity).getIdentity();
                }
                Intent intent = new Intent(AppUtil.getCurrentActivity(), GroupNoticeInfoActivity.class);
                intent.putExtra("chatId", message.serviceId);
                intent.putExtra("noticeId", message.noticeId);
                intent.putExtra("identity", identity);
                AppUtil.getCurrentActivity().startActivity(intent);
            }
        });
        // Same behaviour as the incoming card. Unlike the news card, no long-press action is
        // attached to an outgoing notice.
        group_notice_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = AppUtil.getCurrentActivity();
                int identity = 1;
                if (activity != null && activity instanceof GroupChatActivity) {
                    identity = ((GroupChatActivity) activity).getIdentity();
                }
                Intent intent = new Intent(AppUtil.getCurrentActivity(), GroupNoticeInfoActivity.class);
                intent.putExtra("chatId", message.serviceId);
                intent.putExtra("noticeId", message.noticeId);
                intent.putExtra("identity", identity);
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
            // The incoming avatar always comes from the message, since setChatUserHead stores
            // nothing in this class.
            Glide.with(getContext())
                    .load(this.message.sendUserHeadImg)
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_in_icon);
            // A non-empty remarkName is preferred; otherwise the sender's name is shown.
            tv_in_name.setText(TextUtils.isEmpty(this.message.remarkName) ? this.message.sendUserName : this.message.remarkName);
            if (bShowName) {
                tv_in_name.setVisibility(VISIBLE);
            } else {
                tv_in_name.setVisibility(GONE);
            }
            // Type 2 shows the admin tag and type 3 the host tag. Any other value, or bShowStatus
            // false, keeps the tag hidden.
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
            // The notice body is taken from messageContent on both sides.
            tv_notice_in.setText(this.message.messageContent);
            // Example: img "" or null sets the image GONE, so it takes no layout space. A
            // non-empty img becomes visible and loads with the normal options rather than the
            // rounded ones used for avatars.
            if (TextUtils.isEmpty(this.message.img)) {
                img_notice_in.setVisibility(GONE);
            } else {
                img_notice_in.setVisibility(VISIBLE);
                Glide.with(getContext())
                        .load(this.message.img)
                        .apply(GlideUtil.getInstance()
                                .getNormalOptions())
                        .into(img_notice_in);
            }
        } else {
            group_in.setVisibility(GONE);
            group_out.setVisibility(VISIBLE);
            // Outgoing notices always show the logged-in user's avatar from UserUtil.
            Glide.with(getContext())
                    .load(UserUtil.getInstance().getHeadImg())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_out_icon);
            // If remarkName is empty, the current user's own name is used.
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
            tv_notice_out.setText(this.message.messageContent);
            // Same rule as the incoming side: an image appears only when img is non-empty.
            if (TextUtils.isEmpty(this.message.img)) {
                img_notice_out.setVisibility(GONE);
            } else {
                img_notice_out.setVisibility(VISIBLE);
                Glide.with(getContext())
                        .load(this.message.img)
                        .apply(GlideUtil.getInstance()
                                .getNormalOptions())
                        .into(img_notice_out);
            }
            // 1 = sent, 2 = sending, 3 = failed
            switch (this.message.sentStatus) {
                // Values other than 1, 2 or 3 hit no case, leaving the failure icon and spinner in
                // their previous state.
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

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }
}
