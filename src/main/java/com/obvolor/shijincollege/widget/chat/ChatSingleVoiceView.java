/*
 * Renders one single-chat voice-call record as a chat row, showing an incoming layout or an
 * outgoing layout according to the message's isReceiver flag. The setters for chatUserHead,
 * bShowName and bShowStatus only store values, and setMessage reads them when it runs, so they
 * must be called before setMessage to affect the row. setMessage picks the avatar, name, role tag,
 * send-state indicators and call-outcome text. It also wires the second outcome label so that
 * tapping a missed, refused or cancelled call opens SingleSendVoiceActivity to call the other
 * party. The time label starts hidden and is handed out through getTimeTextView.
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
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.ui.chat.singleSendVoice.SingleSendVoiceActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

public class ChatSingleVoiceView extends LinearLayout implements View.OnClickListener, ChatMessageView {

    /**
     * Context from the constructor; init uses it only to get the inflater, while Glide loads use
     * getContext().
     */
    private Context mContext;

    /**
     * After setMessage exactly one of these two containers is visible: group_in for calls received
     * from the other party, group_out for calls this user placed.
     */
    private RelativeLayout group_in;
    private RelativeLayout group_out;
    /**
     * Both audio buttons are routed to this view's onClick, which handles the two ids in one
     * shared case.
     */
    private RelativeLayout btn_in_audio;
    private RelativeLayout btn_out_audio;

    private ImageView iv_in_icon;
    private ImageView iv_out_icon;
    private TextView tv_in_name_status;
    private TextView tv_out_name_status;
    /**
     * For each direction, the first label holds the call outcome, and the second holds either the
     * talk duration (success) or a tappable call-back prompt.
     */
    private TextView tv_message_in;
    private TextView tv_message_in2;
    private TextView tv_message_out;
    private TextView tv_message_out2;
    /**
     * Outgoing-only send-state indicators, driven by message.sentStatus: the icon shows failure
     * and the progress bar shows sending.
     */
    private ImageView img_out_status;
    private ProgressBar progress;

    private TextView tv_time;
    private ImageView iv_unread;
    private TextView tv_in_name;
    private TextView tv_out_name;

    /**
     * Public, and also set through setbShowName; with the default false both name labels are
     * hidden.
     */
    public boolean bShowName = false;
    public boolean bShowStatus = false;

    /**
     * Last bound message; the tap listeners read status and user fields from this field at click
     * time, so a re-bind changes what an older listener acts on.
     */
    private DataBaseMessageBean message;
    /**
     * Avatar override for received calls only; when it is null or empty, the sender's
     * sendUserHeadImg is loaded instead.
     */
    private String chatUserHead;

    private int position;

    public ChatSingleVoiceView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatSingleVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatSingleVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this
     * LinearLayout and the findViewById calls below can find them; inflation must come first.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_chat_single_voice_view, this, true);

        setOrientation(VERTICAL);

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

        // Hidden by default; nothing in this class shows it again, so only code holding the
        // reference from getTimeTextView can make it visible.
        tv_time.setVisibility(GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_in_audio:
            case R.id.btn_out_audio:

                break ;
        }
    }

    /**
     * Requires a non-null message, because isReceiver is read at once. Every branch sets
     * visibility explicitly on both sides, so a reused view does not keep the other direction's
     * layout.
     */
    @Override
    public void setMessage(DataBaseMessageBean message) {
        this.message = message;
        // Received call: the other party is the sender, so the sender's head, name and id are
        // used.
        if (this.message.isReceiver){
            group_in.setVisibility(VISIBLE);
            group_out.setVisibility(GONE);
            // 头像
            Glide.with(getContext()).load(TextUtils.isEmpty(chatUserHead) ? this.message.sendUserHeadImg : chatUserHead)
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_in_icon);
            // 用户名
            if (bShowName){
                tv_in_name.setVisibility(VISIBLE);
            } else {
                tv_in_name.setVisibility(GONE);
            }
            // 用户身份
            if (bShowStatus){

                // Example: type 3 shows the host tag with its background, type 2 the admin tag,
                // and a value such as 0 or 1 falls to default and hides the tag.
                switch (this.message.type){
                    // 群管理
                    case 2:
                        tv_in_name_status.setVisibility(VISIBLE);
                        tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                        tv_in_name_status.setText(R.string.group_admin_admin);
                        break ;
                    // 群主
                    case 3:
                        tv_in_name_status.setVisibility(VISIBLE);
                        tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                        tv_in_name_status.setText(R.string.group_admin_host);
                        break ;
                    default:
                        // 普通成员
                        tv_in_name_status.setVisibility(GONE);
                        break ;
                }

            } else {
                tv_in_name_status.setVisibility(GONE);
            }

            // remarkName wins when non-empty; for example, an empty remarkName with sendUserName
            // set shows sendUserName.
            tv_in_name.setText(
                    TextUtils.isEmpty(this.message.remarkName) ?
                            this.message.sendUserName : this.message.remarkName
            );

            // When status is null, both outcome labels and the tap listener keep whatever an
            // earlier bind set on this view.
            if (this.message.status != null){
                // A status string matching no case leaves both labels unchanged, but the listener
                // below is still attached. Only success uses txt_black for the duration; every
                // other outcome uses txt_main_color for the call-back prompt.
                switch (this.message.status){
                    // 正常接通
                    case "success":
                        tv_message_in.setText(ResUtil.getString(R.string.chat_video_message_in_success));
                        // duration is turned into display text by TimeUtil.getTimeDescribeToVoice.
                        tv_message_in2.setText(TimeUtil.getTimeDescribeToVoice(this.message.duration));
                        tv_message_in2.setTextColor(ResUtil.getColor(R.color.txt_black));
                        break ;
                    // 占线未接
                    case "answer_busy":
                        tv_message_in.setText(ResUtil.getString(R.string.chat_video_message_in_busy));
                        tv_message_in2.setText(ResUtil.getString(R.string.chat_video_message_callback));
                        tv_message_in2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break ;
                    // 对方已取消
                    case "caller_cancel":
                        tv_message_in.setText(ResUtil.getString(R.string.chat_video_message_in_caller_cancel));
                        tv_message_in2.setText(ResUtil.getString(R.string.chat_video_message_callback));
                        tv_message_in2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break ;
                    // 自己超时
                    case "overtime":
                        tv_message_in.setText(ResUtil.getString(R.string.chat_video_message_in_overtime));
                        tv_message_in2.setText(ResUtil.getString(R.string.chat_video_message_callback));
                        tv_message_in2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break ;
                    // 自己拒绝
                    case "answer_cancel":
                        tv_message_in.setText(ResUtil.getString(R.string.chat_video_message_in_answer_cancel));
                        tv_message_in2.setText(ResUtil.getString(R.string.chat_video_message_callback));
                        tv_message_in2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break ;
                }

                // Attached for every non-null status, including success, but the click switch
                // below acts only on the four failed outcomes.
                tv_message_in2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If ZegoUtil reports a chat video, meeting video or receive screen in
                        // progress, only a toast is shown and no new call is started.
                        if (ZegoUtil.getInstance().isChatVideo() || ZegoUtil.getInstance().isMeetingVideo() || ZegoUtil.getInstance().isInReceiveActivity()){
                            ToastUtil.showToast(R.string.chat_video_meeting, 1);
                        } else {
                            // The status is read again at click time; "success" is not listed, so
                            // tapping the duration text does nothing.
                            if (ChatSingleVoiceView.this.message.status == null) return;
                            switch (ChatSingleVoiceView.this.message.status){
                                case "answer_cancel"://自己拒绝
                                case "answer_busy"://占线未接
                                case "caller_cancel"://对方已取消
                                case "overtime"://自己超时
                                    // Started from AppUtil.getCurrentActivity() rather than this
                                    // view's context. The sender's id, name and head are passed as
                                    // the call target, because for a received call the sender is
                                    // the other party.
                                    Intent intent = new Intent(AppUtil.getCurrentActivity(), SingleSendVoiceActivity.class);
                                    intent.putExtra("toUserId", ChatSingleVoiceView.this.message.sendUserId);
                                    intent.putExtra("toUserName", ChatSingleVoiceView.this.message.sendUserName);
                                    intent.putExtra("toUserHead", ChatSingleVoiceView.this.message.sendUserHeadImg);
                                    AppUtil.getCurrentActivity().startActivity(intent);
                                    break ;
                            }
                        }
                    }
                });
            }

        } else {
            // Outgoing call: the avatar is always the current user's, and any chatUserHead
            // override is ignored.
            group_in.setVisibility(GONE);
            group_out.setVisibility(VISIBLE);
            // 头像
            Glide.with(getContext()).load(UserUtil.getInstance().getHeadImg())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_out_icon);

            // 用户名
            tv_out_name.setText(
                    TextUtils.isEmpty(this.message.remarkName) ?
                            UserUtil.getInstance().getUserName() : this.message.remarkName
            );
            // The name label was filled just above from remarkName, falling back to the current
            // user's name; here it is only shown or hidden.
            if (bShowName){
                tv_out_name.setVisibility(VISIBLE);
            } else {
                tv_out_name.setVisibility(GONE);
            }
            // 用户身份
            if (bShowStatus){

                // Same type-to-tag mapping as the incoming branch, applied to the outgoing tag
                // view.
                switch (this.message.type){
                    // 群管理
                    case 2:
                        tv_out_name_status.setVisibility(VISIBLE);
                        tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                        tv_out_name_status.setText(R.string.group_admin_admin);
                        break ;
                    // 群主
                    case 3:
                        tv_out_name_status.setVisibility(VISIBLE);
                        tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                        tv_out_name_status.setText(R.string.group_admin_host);
                        break ;
                    default:
                        // 普通成员
                        tv_out_name_status.setVisibility(GONE);
                        break ;
                }

            } else {
                tv_out_name_status.setVisibility(GONE);
            }
            // 发送状态
            switch (this.message.sentStatus){
                // 成功
                case 1:
                    // sentStatus 1 hides both indicators, 2 shows only the spinner and 3 shows
                    // only the failure icon; any other value leaves both as an earlier bind set
                    // them.
                    img_out_status.setVisibility(GONE);
                    progress.setVisibility(GONE);
                    break ;
                // 发送中
                case 2:
                    img_out_status.setVisibility(GONE);
                    progress.setVisibility(VISIBLE);
                    break ;
                // 失败
                case 3:
                    img_out_status.setVisibility(VISIBLE);
                    progress.setVisibility(GONE);
                    break ;
            }

            if (this.message.status != null){
                switch (this.message.status){

                    // 正常接通
                    case "success":
                        // The success text reuses the incoming string, while the other outcomes
                        // use out_ strings and the recall prompt.
                        tv_message_out.setText(ResUtil.getString(R.string.chat_video_message_in_success));
                        tv_message_out2.setText(TimeUtil.getTimeDescribeToVoice(this.message.duration));
                        tv_message_out2.setTextColor(ResUtil.getColor(R.color.txt_black));
                        break ;
                    // 占线未接
                    case "answer_busy":
                        tv_message_out.setText(ResUtil.getString(R.string.chat_video_message_out_busy));
                        tv_message_out2.setText(ResUtil.getString(R.string.chat_video_message_recall));
                        tv_message_out2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break ;
                    // 对方已取消
                    case "caller_cancel":
                        tv_message_out.setText(ResUtil.getString(R.string.chat_video_message_out_caller_cancel));
                        tv_message_out2.setText(ResUtil.getString(R.string.chat_video_message_recall));
                        tv_message_out2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break ;
                    // 自己超时
                    case "overtime":
                        tv_message_out.setText(ResUtil.getString(R.string.chat_video_message_out_overtime));
                        tv_message_out2.setText(ResUtil.getString(R.string.chat_video_message_recall));
                        tv_message_out2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break ;
                    // 自己拒绝
                    case "answer_cancel":
                        tv_message_out.setText(ResUtil.getString(R.string.chat_video_message_out_answer_cancel));
                        tv_message_out2.setText(ResUtil.getString(R.string.chat_video_message_recall));
                        tv_message_out2.setTextColor(ResUtil.getColor(R.color.txt_main_color));
                        break ;

                }

                // Unlike the incoming listener, this one starts the call without first checking
                // ZegoUtil for an active call or meeting.
                tv_message_out2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ChatSingleVoiceView.this.message.status == null) return;
                        switch (ChatSingleVoiceView.this.message.status){
                            case "answer_cancel"://自己拒绝
                            case "answer_busy"://占线未接
                            case "caller_cancel"://对方已取消
                            case "overtime"://自己超时
                                Intent intent = new Intent(AppUtil.getCurrentActivity(), SingleSendVoiceActivity.class);
                                // For an outgoing call the other party is the chat user, so the
                                // chatUser fields are the target rather than the sender fields.
                                intent.putExtra("toUserId", ChatSingleVoiceView.this.message.chatUserId);
                                intent.putExtra("toUserName", ChatSingleVoiceView.this.message.chatUserName);
                                intent.putExtra("toUserHead", ChatSingleVoiceView.this.message.chatUserHeadImg);
                                AppUtil.getCurrentActivity().startActivity(intent);
                                break ;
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
    public void setRollback(boolean bReflesh) {

    }

    /**
     * Takes effect only on the next setMessage call, which reads the flag.
     */
    @Override
    public void setbShowName(boolean bShowName) {
        this.bShowName = bShowName;
    }

    @Override
    public void setbShowStatus(boolean bShowStatus) {
        this.bShowStatus = bShowStatus;
    }

    /**
     * Read only in the received-call branch of setMessage, and only when non-empty.
     */
    @Override
    public void setChatUserHead(String chatUserHead) {
        this.chatUserHead = chatUserHead;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

}
