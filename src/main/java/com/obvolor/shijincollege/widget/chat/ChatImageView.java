/*
 * Shows one image chat message, in either the incoming bubble (group_in) or the outgoing bubble
 * (group_out) depending on message.isReceiver. Display flags come in through the ChatMessageView
 * setters and are read only while setMessage runs. Incoming images always load from message.url
 * with the thumbnail suffix appended. Outgoing images use the file at message.localUrl when it
 * exists and at the same time preload the remote thumbnail into Glide. Otherwise they fall back to
 * the remote address. Outgoing bubbles also show send progress or failure, and offer revoke on
 * long press through ChatUtil.showRevoke.
 */
package com.obvolor.shijincollege.widget.chat;

import android.content.Context;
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
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 图片气泡
 */
public class ChatImageView extends LinearLayout implements View.OnClickListener, ChatMessageView {

    private Context mContext;

    private RelativeLayout group_in;
    private RelativeLayout group_out;
    private ImageView iv_in_icon;
    private ImageView iv_out_icon;
    private TextView tv_in_name_status;
    private TextView tv_out_name_status;
    private ImageView img_out_status;
    private TextView tv_in_name;
    private TextView tv_out_name;
    private ImageView iv_unread;
    private ProgressBar progress;
    private TextView tv_time;
    private ProgressBar progress_img_in;
    private ProgressBar progress_img_out;
    private ImageView img_in;
    private ImageView img_out;

    /**
     * Holds the message from the last setMessage call. The long-press listener reads it when the
     * press happens, so revoke targets the most recently bound message.
     */
    private DataBaseMessageBean message;

    /**
     * These flags are public and can also be set through setbShowName and setbShowStatus. Only
     * setMessage reads them.
     */
    public boolean bShowName = false;
    public boolean bShowStatus = false;
    private int position;
    /**
     * When not null or empty, this replaces message.sendUserHeadImg as the incoming avatar. The
     * outgoing branch ignores it.
     */
    private String chatUserHead;

    public ChatImageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private Timer timer = null;
    private TimerTask timerTask = null;

    /**
     * All three constructors call this. It inflates the layout into this view, looks up every
     * child that setMessage uses and wires the listeners, so it must run before any binding.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_chat_image_view, this, true);
        this.setOrientation(LinearLayout.VERTICAL);
        group_in = findViewById(R.id.group_in);
        group_out = findViewById(R.id.group_out);
        iv_in_icon = findViewById(R.id.iv_in_icon);
        iv_out_icon = findViewById(R.id.iv_out_icon);
        tv_in_name_status = findViewById(R.id.tv_in_name_status);
        tv_out_name_status = findViewById(R.id.tv_out_name_status);
        img_in = findViewById(R.id.img_in);
        img_out = findViewById(R.id.img_out);
        img_out_status = findViewById(R.id.img_out_status);
        tv_in_name = findViewById(R.id.tv_in_name);
        tv_out_name = findViewById(R.id.tv_out_name);
        iv_unread = findViewById(R.id.iv_unread);
        progress = findViewById(R.id.progress);
        tv_time = findViewById(R.id.tv_time);
        progress_img_in = findViewById(R.id.progress_img_in);
        progress_img_out = findViewById(R.id.progress_img_out);

        img_in.setClickable(true);
        img_out.setClickable(true);
        // Taps go to onClick(View), whose switch on the view id has no cases, so tapping an image
        // does nothing.
        img_in.setOnClickListener(this);
        img_out.setOnClickListener(this);
        tv_time.setVisibility(View.GONE);

        // Only outgoing images can be revoked. Returning true consumes the long press so no click
        // follows it.
        img_out.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatUtil.showRevoke(v, v.getContext(), message);
                return true;
            }
        });
    }


    /**
     * The switch has no cases, so every id falls through and nothing happens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    /**
     * Stores the message, then fills one bubble and hides the other. Name, tag, progress and image
     * visibility are set in both directions so a reused view shows no leftover state. The
     * send-status switch is the exception for unmatched values.
     */
    @Override
    public void setMessage(DataBaseMessageBean messageChild) {
        message = messageChild;
        if (message.isReceiver) {
            //接收
            LogUtil.i("message", "receive: " + message.url + thumbnail);
            group_in.setVisibility(View.VISIBLE);
            group_out.setVisibility(View.GONE);
            // The avatar comes from chatUserHead when it is not null or empty, and from the
            // sender's head image otherwise.
            Glide.with(getContext()).load(TextUtils.isEmpty(chatUserHead) ? message.sendUserHeadImg : chatUserHead).apply(GlideUtil.getInstance().getRoundOptions()).into(iv_in_icon);

            if (bShowName) {
                tv_in_name.setVisibility(View.VISIBLE);
            } else {
                tv_in_name.setVisibility(View.GONE);
            }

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
            // A non-empty remarkName wins over sendUserName.
            tv_in_name.setText(TextUtils.isEmpty(message.remarkName) ? message.sendUserName : message.remarkName);

            // The dedicated progress bar is hidden and the image shown before loading starts.
            // Glide's placeholder drawable then stands in for progress until the bitmap arrives or
            // the error image replaces it.
            progress_img_in.setVisibility(View.GONE);
            img_in.setVisibility(View.VISIBLE);
            // The address is message.url followed by the thumbnail suffix. For example, "a.jpg"
            // becomes "a.jpg?imageView2/0/w/800". The bitmap is capped at 2000 by 2000 pixels, and
            // a failure shows ic_glide_fail.
            Glide.with(getContext()).
                    asBitmap().load(message.url + thumbnail).
                    override(2000, 2000).
                    apply(GlideUtil.getInstance().getNormalOptions()
                            .placeholder(R.drawable.fdnavi_chat_audio_progress)
                            .error(R.drawable.ic_glide_fail))
                    .into(img_in);
        } else {
            //发出
            group_in.setVisibility(View.GONE);
            group_out.setVisibility(View.VISIBLE);
            // An outgoing bubble always uses the logged-in user's avatar from UserUtil. When
            // remarkName is null or empty, its name falls back to that user's name.
            Glide.with(getContext()).load(UserUtil.getInstance().getHeadImg()).apply(GlideUtil.getInstance().getRoundOptions()).into(iv_out_icon);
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

            // localFlag records whether a local file was found. Every path below assigns url, so
            // the empty starting value is never loaded.
            boolean localFlag = false;
            String url = "";
            // new File throws NullPointerException when localUrl is null. The catch sends that
            // case to the remote thumbnail address, just like a file that does not exist.
            try {
                File file = new File(message.localUrl);
                if (file.exists()) {
                    //本地
                    url = message.localUrl;
                    localFlag = true;
                    // While the local file is displayed, the remote thumbnail is fetched into
                    // Glide's cache with preload, so a later load of the same address may be
                    // served from cache.
                    Glide.with(getContext()).load(message.url + thumbnail).preload();
                } else {
                    url = message.url + thumbnail;
                }
            } catch (Exception e) {
                url = message.url + thumbnail;
            }
            progress_img_out.setVisibility(View.GONE);
            img_out.setVisibility(View.VISIBLE);
            // Local files load without asBitmap and without the progress placeholder. Remote
            // addresses load as a bitmap with the placeholder, the same way the incoming branch
            // does.
            if (localFlag) {
                Glide.with(getContext())
                        .load(url)
                        .override(2000, 2000)
                        .apply(GlideUtil.getInstance().getNormalOptions()
                                .error(R.drawable.ic_glide_fail))
                        .into(img_out);
            } else {
                Glide.with(getContext())
                        .asBitmap()
                        .load(url)
                        .override(2000, 2000)
                        .apply(GlideUtil.getInstance().getNormalOptions()
                                .placeholder(R.drawable.fdnavi_chat_audio_progress)
                                .error(R.drawable.ic_glide_fail))
                        .into(img_out);
            }

            //发送成功1, 发送中2, 发送失败3
            switch (message.sentStatus) {
                // A sentStatus outside 1 to 3 matches no case, so img_out_status and progress keep
                // whatever visibility a previous binding gave them.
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
     * Returns the timestamp view that init hid, so the caller controls when it appears and what
     * text it holds.
     */
    @Override
    public TextView getTimeTextView() {
        return tv_time;
    }

    /**
     * The value takes effect only at the next setMessage call.
     */
    @Override
    public void setbShowName(boolean bShowName) {
        this.bShowName = bShowName;
    }

    /**
     * The value takes effect only at the next setMessage call.
     */
    @Override
    public void setbShowStatus(boolean bShowStatus) {
        this.bShowStatus = bShowStatus;
    }

    /**
     * Only the incoming branch of setMessage reads this, and only when it is not null or empty.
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
     * Suffix appended to message.url for the incoming load, the outgoing remote load and the
     * preload. The local-file path never adds it.
     */
    private String thumbnail = "?imageView2/0/w/800";

    /**
     * Accepts the flag but changes nothing on this bubble.
     */
    @Override
    public void setRollback(boolean bRollback) {

    }


}
