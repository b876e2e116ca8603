/*
 * Renders a chat message that carries a meeting invitation, as either an incoming or an outgoing
 * bubble. init inflates the layout and looks up its views. It also wires a tap on either meeting
 * card to open MeetingDetailActivity, and a long press on the outgoing card to
 * ChatUtil.showRevoke. setMessage stores the message in a field that those listeners share. It
 * then shows one side and fills the avatar, name, role tag and meeting details, plus the
 * send-status indicators for outgoing messages. The show-name and show-status flags are read only
 * inside setMessage, so callers set them before binding.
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
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.ui.meeting.detail.MeetingDetailActivity;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ChatMeetingView extends LinearLayout implements ChatMessageView, View.OnClickListener {

    private ImageView img_out_status, iv_in_icon, iv_out_icon, iv_unread;
    private RelativeLayout group_out, group_in;
    private TextView tv_out_name, tv_in_name;
    private ProgressBar progress;
    private TextView tv_time;
    private RelativeLayout group_meeting_out, group_meeting_in;

    /**
     * Role tags drawn beside the sender name: an admin or host label with its own background, or
     * hidden.
     */
    private TextView tv_in_name_status, tv_out_name_status;//状态

    private int position;

    /**
     * Read only while setMessage runs, so changing this or bShowStatus later leaves the shown
     * views unchanged until the next setMessage call.
     */
    public boolean bShowName = false;
    public boolean bShowStatus = false;

    private Timer timer = null;
    private TimerTask timerTask = null;

    private TextView tv_meeting_title_out, tv_meeting_time_out, tv_meeting_host_out, tv_meeting_code_out;//自己创建的
    private TextView tv_meeting_title_in, tv_meeting_time_in, tv_meeting_host_in, tv_meeting_code_in;//别人创建


    private Context mContext;
    /**
     * Message from the latest setMessage call; the click and long-click listeners read it when the
     * event fires, so a reused row acts on the message it currently shows.
     */
    private DataBaseMessageBean message;

    @Override
    public void setRollback(boolean isRollback) {

    }

    public ChatMeetingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatMeetingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatMeetingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // With attachToRoot set to true, the inflated children are added to this LinearLayout,
        // which is why the findViewById calls below on this view find them.
        LayoutInflater.from(context).inflate(R.layout.widget_chat_meeting_view, this, true);
        setOrientation(VERTICAL);
        group_in = findViewById(R.id.group_in);
        group_out = findViewById(R.id.group_out);
        iv_in_icon = findViewById(R.id.iv_in_icon);
        iv_out_icon = findViewById(R.id.iv_out_icon);

        // 状态
        tv_in_name_status = findViewById(R.id.tv_in_name_status);
        tv_out_name_status = findViewById(R.id.tv_out_name_status);


        group_meeting_in = findViewById(R.id.group_meeting_in);
        group_meeting_out = findViewById(R.id.group_meeting_out);


        img_out_status = findViewById(R.id.img_out_status);
        tv_in_name = findViewById(R.id.tv_in_name);
        tv_out_name = findViewById(R.id.tv_out_name);

        iv_unread = findViewById(R.id.iv_unread);
        progress = findViewById(R.id.progress);
        tv_time = findViewById(R.id.tv_time);

        tv_meeting_title_out = findViewById(R.id.tv_meeting_title_out);
        tv_meeting_time_out = findViewById(R.id.tv_meeting_time_out);
        tv_meeting_host_out = findViewById(R.id.tv_meeting_host_out);
        tv_meeting_code_out = findViewById(R.id.tv_meeting_code_out);

        tv_meeting_title_in = findViewById(R.id.tv_meeting_title_in);
        tv_meeting_time_in = findViewById(R.id.tv_meeting_time_in);
        tv_meeting_host_in = findViewById(R.id.tv_meeting_host_in);
        tv_meeting_code_in = findViewById(R.id.tv_meeting_code_in);

        group_meeting_in.setOnClickListener(this);
        group_meeting_out.setOnClickListener(this);

        // Hidden by default; getTimeTextView hands this label to the caller, which decides whether
        // a timestamp is shown.
        tv_time.setVisibility(GONE);


        // Only the outgoing card offers revoke; returning true consumes the long press, so
        // releasing the finger does not also fire the card's click.
        group_meeting_out.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatUtil.showRevoke(v, v.getContext(), message);
                return true;
            }
        });

        group_meeting_in.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches from the foreground activity that AppUtil reports, passing the
                // message's serviceId as "chatId" and meetingId as "id".
                Intent intent = new Intent(AppUtil.getCurrentActivity(), MeetingDetailActivity.class);
                intent.putExtra("chatId", message.serviceId);
                intent.putExtra("id", message.meetingId);
                AppUtil.getCurrentActivity().startActivity(intent);
            }
        });

        // Opens the same detail screen with the same extras as the incoming card.
        group_meeting_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppUtil.getCurrentActivity(), MeetingDetailActivity.class);
                intent.putExtra("chatId", message.serviceId);
                intent.putExtra("id", message.meetingId);
                AppUtil.getCurrentActivity().startActivity(intent);
            }
        });
    }


    @Override
    public void setMessage(DataBaseMessageBean message) {
        this.message = message;
        // Exactly one half is visible, and the other is set to GONE so it takes no space; a
        // recycled row therefore never shows both sides.
        if (message.isReceiver) {
            // 接收消息
            group_in.setVisibility(VISIBLE);
            group_out.setVisibility(GONE);
            // Incoming avatar comes from the sender image stored on the message and is rounded
            // with the shared GlideUtil options.
            Glide.with(getContext()).load(this.message.sendUserHeadImg)
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_in_icon);
            // TextUtils.isEmpty is true for null and "", so an unset remark name falls back to the
            // sender's name; a remark name of "Li" is shown as-is.
            tv_in_name.setText(TextUtils.isEmpty(this.message.remarkName) ? this.message.sendUserName : this.message.remarkName);
            // 是否显示名字
            if (bShowName) {
                tv_in_name.setVisibility(View.VISIBLE);
            } else {
                tv_in_name.setVisibility(View.GONE);
            }
            // 是否显示状态
            if (bShowStatus) {
                // type 2 shows the admin tag and type 3 the host tag; any other type, or
                // bShowStatus false, hides the tag, so a tag from an earlier binding is cleared.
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
            // One string covering both start and end times, inserted into the time label's format.
            String timeStr = TimeUtil.get2DataMeeting(this.message.meetingStartTime, this.message.meetingEndTime);
            // Each label fills a resource format string with one value, for example the title
            // format with meetingTitle, so the layout text stays in resources.
            tv_meeting_title_in.setText(String.format(ResUtil.getString(R.string.chat_view_meeting_title), this.message.meetingTitle));
            tv_meeting_time_in.setText(String.format(ResUtil.getString(R.string.chat_view_meeting_time), timeStr));
            tv_meeting_host_in.setText(String.format(ResUtil.getString(R.string.chat_view_meeting_host), this.message.meetingHostUserName));
            tv_meeting_code_in.setText(String.format(ResUtil.getString(R.string.chat_view_meeting_code), this.message.meetingCode));
        } else {
            // 发出消息
            group_in.setVisibility(GONE);
            group_out.setVisibility(VISIBLE);
            // For outgoing messages the avatar and default name come from the logged-in user in
            // UserUtil, not from the message.
            Glide.with(getContext()).load(UserUtil.getInstance().getHeadImg())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_out_icon);
            tv_out_name.setText(TextUtils.isEmpty(this.message.remarkName) ? UserUtil.getInstance().getUserName() : this.message.remarkName);
            // 是否显示名字
            if (bShowName) {
                tv_out_name.setVisibility(View.VISIBLE);
            } else {
                tv_out_name.setVisibility(View.GONE);
            }
            // 是否显示状态
            if (bShowStatus) {
                // Same role rule as the incoming side: 2 is admin, 3 is host, and anything else is
                // hidden.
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
            String timeStr = TimeUtil.get2DataMeeting(this.message.meetingStartTime, this.message.meetingEndTime);
            tv_meeting_title_out.setText(String.format(ResUtil.getString(R.string.chat_view_meeting_title), this.message.meetingTitle));
            tv_meeting_time_out.setText(String.format(ResUtil.getString(R.string.chat_view_meeting_time), timeStr));
            tv_meeting_host_out.setText(String.format(ResUtil.getString(R.string.chat_view_meeting_host), this.message.meetingHostUserName));
            tv_meeting_code_out.setText(String.format(ResUtil.getString(R.string.chat_view_meeting_code), this.message.meetingCode));

            // 发送状态：1 已发送，2 发送中，3 发送失败
            switch (this.message.sentStatus) {
                // A sentStatus outside 1 to 3 matches no case, so the failure icon and the
                // progress bar keep whatever visibility an earlier binding gave them.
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
        // Returns the label that init hid, so the caller can fill it and make it visible.
        return tv_time;
    }

    /**
     * Avatars are chosen in setMessage from the message or UserUtil, so the head image passed here
     * has no effect on this view.
     */
    @Override
    public void setChatUserHead(String chatUserHead) {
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
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {

    }
}
