/*
 * Renders one one-to-one video call record in a chat list as either an incoming or an outgoing
 * bubble. The inflated layout holds two mirrored groups, and setMessage shows one and hides the
 * other based on isReceiver. It then fills in the avatar, the name, the role tag, the send state
 * and the call result text. The second result line gets a click listener that opens
 * SingleSendVideoActivity to call the other party again. setChatUserHead, setbShowName and
 * setbShowStatus only store values that setMessage reads, so they must be called before setMessage
 * for a binding to use them.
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
import com.obvolor.shijincollege.ui.chat.singleSendVideo.SingleSendVideoActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class ChatSingleVideoView extends LinearLayout implements View.OnClickListener, ChatMessageView {
    private Context mContext;
    /**
     * Kept as a field because the click listeners read this field when tapped, not at bind time,
     * so a rebound view always acts on its latest message.
     */
    private DataBaseMessageBean message;
    private RelativeLayout group_in,group_out;
    private ImageView iv_in_icon,iv_out_icon;
    private TextView tv_message_out,tv_message_in,tv_message_in2,tv_message_out2;
    private RelativeLayout btn_in_audio,btn_out_audio;
    private TextView tv_time;
    private TextView tv_in_name_status,tv_out_name_status;
    private ImageView img_out_status;

    //消息是否显示名称、状态
    public boolean bShowName = false;
    public boolean bShowStatus = false;
    private TextView tv_in_name,tv_out_name;
    private ImageView iv_unread;
    private ProgressBar progress;
    /**
     * Avatar source for incoming bubbles; when non-empty it takes priority over the sender's own
     * head image carried in the message.
     */
    private String chatUserHead;
    private int position;

    public ChatSingleVideoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatSingleVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatSingleVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor routes here, so the child view lookups below are available however the
     * view is created.
     */
    private void init(Context context) {
        mContext = context;
        // attachToRoot is true, so the layout's children become direct children of this
        // LinearLayout, and findViewById on this view can locate them.
        LayoutInflater.from(context).inflate(R.layout.widget_chat_single_video_view,this,true);
        setOrientation(LinearLayout.VERTICAL);

        group_in = findViewById(R.id.group_in);
        group_out = findViewById(R.id.group_out);
        iv_in_icon = findViewById(R.id.iv_in_icon);
        iv_out_icon = findViewById(R.id.iv_out_icon);

        btn_in_audio = findViewById(R.id.btn_in_audio);
        btn_out_audio = findViewById(R.id.btn_out_audio);

        tv_in_name_status = findViewById(R.id.tv_in_name_status);
        tv_out_name_status = findViewById(R.id.tv_out_name_status);
        tv_message_out = findViewById(R.id.tv_message_out);
        tv_message_in = findViewById(R.id.tv_message_in);
        tv_message_out2 = findViewById(R.id.tv_message_out2);
        tv_message_in2 = findViewById(R.id.tv_message_in2);
        img_out_status = findViewById(R.id.img_out_status);

        tv_in_name = findViewById(R.id.tv_in_name);
        tv_out_name = findViewById(R.id.tv_out_name);
        iv_unread = findViewById(R.id.iv_unread);
        progress = findViewById(R.id.progress);
        tv_time = findViewById(R.id.tv_time);

        btn_in_audio.setOnClickListener(this);
        btn_out_audio.setOnClickListener(this);
        // The time label starts hidden; callers that want a timestamp reach it through
        // getTimeTextView and show it themselves.
        tv_time.setVisibility(GONE);
    }

    @Override
    public void setChatUserHead(String head) {
        chatUserHead = head;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_in_audio:
                break;
            case R.id.btn_out_audio:
                break;
        }
    }

    /**
     * Binds a message by writing every visible piece of both layouts that applies to its
     * direction. Some branches set a view's visibility on every path so that a reused view does
     * not keep a tag or spinner from an earlier message.
     */
    @Override
    public void setMessage(DataBaseMessageBean msg) {
        this.message = msg;
        // The incoming branch shows group_in and uses the sender's data; the else branch shows
        // group_out and uses the current user's data.
        if (message.isReceiver) {//对方发的
            group_in.setVisibility(VISIBLE);
            group_out.setVisibility(GONE);
            // Avatar pick: with chatUserHead null or empty, message.sendUserHeadImg is loaded;
            // otherwise chatUserHead is used for every incoming message.
            Glide.with(getContext()).load(TextUtils.isEmpty(chatUserHead) ? message.sendUserHeadImg : chatUserHead)
                    .apply(GlideUtil.getInstance().getRoundOptions()).into(iv_in_icon);
            if (bShowName) tv_in_name.setVisibility(VISIBLE);
            else tv_in_name.setVisibility(GONE);

            // Role tag: type 2 shows the admin tag, type 3 the host tag, and any other type, or
            // bShowStatus false, hides it.
            if (bShowStatus) {
                if (message.type==2){
                    tv_in_name_status.setVisibility(VISIBLE);
                    tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    tv_in_name_status.setText(R.string.group_admin_admin);
                }else if (message.type==3){
                    tv_in_name_status.setVisibility(VISIBLE);
                    tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    tv_in_name_status.setText(R.string.group_admin_host);
                }else {
                    tv_in_name_status.setVisibility(GONE);
                }
            }else{
                tv_in_name_status.setVisibility(GONE);
            }

            // A remark name wins over the sender's name; an empty or null remarkName, for example
            // "", falls back to sendUserName.
            tv_in_name.setText(TextUtils.isEmpty(message.remarkName) ? message.sendUserName : message.remarkName);

            // A null status leaves both result lines and their listener untouched.
            if (message.status!=null){
                switch (message.status){
                    // A completed call shows its duration, formatted by TimeUtil, in black. The
                    // four unsuccessful outcomes instead show a callback label in the main color,
                    // which matches the outcomes that the listener below treats as tappable.
                    case "success"://通话成功
                        tv_message_in.setText(ResUtil.getString(R.string.chat_video_message_in_success));
                        tv_message_in2.setText(TimeUtil.getTimeDescribeToVoice(message.duration));
                        tv_message_in2.setTextColor(ResUtil.getColor(R.color.txt_black));
                        break;
                    case "answer_busy"://接方忙
                        tv_message_in.setText(ResUtil.getString(R.string.chat_video_message_in_busy));
                        tv_message_in2.setText(ResUtil.getString(R.string.chat_video_message_callback));
                        tv_message_in2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break;
                    case "caller_cancel"://拨方取消
                        tv_message_in.setText(ResUtil.getString(R.string.chat_video_message_in_caller_cancel));
                        tv_message_in2.setText(ResUtil.getString(R.string.chat_video_message_callback));
                        tv_message_in2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break;
                    case "overtime"://超时
                        tv_message_in.setText(ResUtil.getString(R.string.chat_video_message_in_overtime));
                        tv_message_in2.setText(ResUtil.getString(R.string.chat_video_message_callback));
                        tv_message_in2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break;
                    case "answer_cancel"://接方取消
                        tv_message_in.setText(ResUtil.getString(R.string.chat_video_message_in_answer_cancel));
                        tv_message_in2.setText(ResUtil.getString(R.string.chat_video_message_callback));
                        tv_message_in2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break;
                }
                // Registered only when status is non-null, so it can outlive this binding. That is
                // why the handler re-reads message.status and returns when it is null.
                tv_message_in2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (message.status == null) return;
                        switch (message.status){
                            // Tapping the duration of a completed call does nothing.
                            case "success"://通话成功

                                break;
                            case "answer_busy"://接方忙
                            case "caller_cancel"://拨方取消
                            case "overtime"://超时
                            case "answer_cancel"://接方取消
                                // Starts the call screen from the current foreground activity
                                // returned by AppUtil, not from this view's context. The sender of
                                // an incoming message is the other party, so the send-side fields
                                // become the call target.
                                Intent intent = new Intent(AppUtil.getCurrentActivity(), SingleSendVideoActivity.class);
                                intent.putExtra("toUserId", message.sendUserId);
                                intent.putExtra("toUserName", message.sendUserName);
                                intent.putExtra("toUserHead", message.sendUserHeadImg);
                                AppUtil.getCurrentActivity().startActivity(intent);
                                break;
                        }
                    }
                });
            }
        } else {//自己发的
            group_in.setVisibility(GONE);
            group_out.setVisibility(VISIBLE);
            // Outgoing bubbles always show the logged-in user's avatar from UserUtil, ignoring
            // chatUserHead.
            Glide.with(getContext()).load(UserUtil.getInstance().getHeadImg())
                    .apply(GlideUtil.getInstance().getRoundOptions()).into(iv_out_icon);
            // Remark name first, otherwise the logged-in user's own name.
            tv_out_name.setText(TextUtils.isEmpty(message.remarkName) ? UserUtil.getInstance().getUserName() : message.remarkName);

            if (bShowName) tv_out_name.setVisibility(VISIBLE);
            else tv_out_name.setVisibility(GONE);

            // Same role-tag rule as the incoming side: 2 is admin, 3 is host, and anything else
            // hides the tag.
            if (bShowStatus) {
                if (message.type==2){
                    tv_out_name_status.setVisibility(VISIBLE);
                    tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    tv_out_name_status.setText(R.string.group_admin_admin);
                }else if (message.type==3){
                    tv_out_name_status.setVisibility(VISIBLE);
                    tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    tv_out_name_status.setText(R.string.group_admin_host);
                }else {
                    tv_out_name_status.setVisibility(GONE);
                }
            }else{
                tv_out_name_status.setVisibility(GONE);
            }

            // Send state: 3 shows the failure icon, 2 shows the progress spinner, and 1 hides
            // both.
            switch (message.sentStatus) {
                case 3://发送失败
                    img_out_status.setVisibility(VISIBLE);
                    progress.setVisibility(GONE);
                    break;
                case 2://发送中
                    img_out_status.setVisibility(GONE);
                    progress.setVisibility(VISIBLE);
                    break;
                case 1://发送成功
                    img_out_status.setVisibility(GONE);
                    progress.setVisibility(GONE);
                    break;
            }

            if (message.status!=null){
                // The first line reuses the same result strings as the incoming side, while the
                // second line uses the recall label instead of the callback label.
                switch (message.status){
                    case "success"://通话成功
                        tv_message_out.setText(ResUtil.getString(R.string.chat_video_message_in_success));
                        tv_message_out2.setText(TimeUtil.getTimeDescribeToVoice(message.duration));
                        tv_message_out2.setTextColor(ResUtil.getColor(R.color.txt_black));
                        break;
                    case "answer_busy"://接方忙
                        tv_message_out.setText(ResUtil.getString(R.string.chat_video_message_in_busy));
                        tv_message_out2.setText(ResUtil.getString(R.string.chat_video_message_recall));
                        tv_message_out2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break;
                    case "caller_cancel"://拨方取消
                        tv_message_out.setText(ResUtil.getString(R.string.chat_video_message_in_caller_cancel));
                        tv_message_out2.setText(ResUtil.getString(R.string.chat_video_message_recall));
                        tv_message_out2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break;
                    case "overtime"://超时
                        tv_message_out.setText(ResUtil.getString(R.string.chat_video_message_in_overtime));
                        tv_message_out2.setText(ResUtil.getString(R.string.chat_video_message_recall));
                        tv_message_out2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break;
                    case "answer_cancel"://接方取消
                        tv_message_out.setText(ResUtil.getString(R.string.chat_video_message_in_answer_cancel));
                        tv_message_out2.setText(ResUtil.getString(R.string.chat_video_message_recall));
                        tv_message_out2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break;
                }

                // Same late-read pattern as the incoming listener, with the same null guard for a
                // rebound message whose status is null.
                tv_message_out2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (message.status == null) return;
                        switch (message.status){
                            case "success"://通话成功

                                break;
                            case "answer_busy"://接方忙
                            case "caller_cancel"://拨方取消
                            case "overtime"://超时
                            case "answer_cancel"://接方取消
                                // For an outgoing record the other party is the chat peer, so the
                                // chatUser fields, not the sender fields, become the call target.
                                Intent intent = new Intent(AppUtil.getCurrentActivity(), SingleSendVideoActivity.class);
                                intent.putExtra("toUserId", message.chatUserId);
                                intent.putExtra("toUserName", message.chatUserName);
                                intent.putExtra("toUserHead", message.chatUserHeadImg);
                                AppUtil.getCurrentActivity().startActivity(intent);
                                break;
                        }
                    }
                });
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
    public void setRollback(boolean bRollback) {

    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }
}
