/*
 * Renders one chat text message as an incoming or an outgoing bubble and adds text selection,
 * copy, select-all and recall pop-ups to it. init inflates the layout and builds one
 * SelectTextHelper per message TextView. Each helper's listener debounces pop display through
 * delayed Runnables posted on that TextView. setMessage then picks the side from isReceiver and
 * fills in the avatar, name, role tag, highlighted mentions and send status. Each attached
 * instance registers on SelectTextEventBus, so a dismissAllPop sent from any bubble resets the
 * selection in every registered bubble. The name and status flags and the chat avatar are only
 * read inside setMessage, so they must be set before it is called.
 */
package com.obvolor.shijincollege.widget.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.selecttext.ChatCustomPop;
import com.obvolor.shijincollege.widget.selecttext.ChatSelectTextDialog;
import com.obvolor.shijincollege.widget.selecttext.SelectTextEvent;
import com.obvolor.shijincollege.widget.selecttext.SelectTextEventBus;
import com.obvolor.shijincollege.widget.selecttext.SelectTextHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveMeetingChatTextView extends LinearLayout implements View.OnClickListener, ChatMessageView {

    /**
     * Incoming and outgoing containers; setMessage makes exactly one of them visible, chosen by
     * message.isReceiver.
     */
    private RelativeLayout group_in, group_out;
    private ImageView iv_in_icon, iv_out_icon, iv_unread;
    private RelativeLayout btn_in_audio, btn_out_audio;
    private TextView tv_message_out, tv_message_in;
    private TextView tv_in_name, tv_out_name, tv_in_name_status, tv_out_name_status;
    private ProgressBar progress;
    private TextView tv_time;
    private Context mContext;

    /**
     * Bound by setMessage and later read by showCustomPop for the recall check, so a pop must not
     * be shown before a message is bound.
     */
    private DataBaseMessageBean message;
    private int position;
    /**
     * Read only inside setMessage; changing it on an already bound view has no visible effect
     * until setMessage runs again.
     */
    public boolean bShowName = false;
    public boolean bShowStatus = false;
    private ImageView img_out_status;

    /**
     * One helper per message TextView. Both write into selectedText, which therefore holds
     * whichever selection changed most recently.
     */
    private SelectTextHelper mSelectableTextHelperIn, mSelectableTextHelperOut;
    private String selectedText;

    public LiveMeetingChatTextView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveMeetingChatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveMeetingChatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflating with attachToRoot set to true places the layout's children under this
        // LinearLayout, so the findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.widget_chat_text_view, this, true);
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
        img_out_status = findViewById(R.id.img_out_status);
        tv_in_name = findViewById(R.id.tv_in_name);
        tv_out_name = findViewById(R.id.tv_out_name);
        iv_unread = findViewById(R.id.iv_unread);
        progress = findViewById(R.id.progress);
        tv_time = findViewById(R.id.tv_time);
        btn_in_audio.setOnClickListener(this);
        btn_out_audio.setOnClickListener(this);
        // The time label starts hidden; callers reach it through getTimeTextView to show it.
        tv_time.setVisibility(GONE);
        //接收端选择复制
        mSelectableTextHelperIn = new SelectTextHelper.Builder(tv_message_in)
                .setCursorHandleColor(mContext.getResources().getColor(R.color.bg_main_color))
                .setCursorHandleSizeInDp(22)
                .setSelectedColor(mContext.getResources().getColor(R.color.bg_4D39A6FF))
                .setSelectAll(true)
                .setScrollShow(true)
                .setSelectedAllNoPop(true)
                .setMagnifierShow(true)
                .addItem(R.drawable.ic_msg_copy, R.string.copy, new SelectTextHelper.Builder.onSeparateItemClickListener() {
                    @Override
                    public void onClick() {
                        // Copies the text last reported by onTextSelected, then resets this
                        // helper's selection.
                        copy(mSelectableTextHelperIn, selectedText);
                    }
                })
                .addItem(R.drawable.ic_msg_select_all, R.string.select_all, new SelectTextHelper.Builder.onSeparateItemClickListener() {
                    @Override
                    public void onClick() {
                        selectAll(true);
                    }
                })
                .setPopSpanCount(5)
                .setPopStyle(R.drawable.bg_chat_select_dialog, R.drawable.ic_chat_select_dialog_arrow)
                .build();
        // Long-press and select-all schedule the operate pop 100 after the event. Reset and
        // dismiss broadcast dismissOperatePop. Scrolling cancels a pending delayed reset, and a
        // plain tap goes to clickTextView.
        mSelectableTextHelperIn.setSelectListener(new SelectTextHelper.OnSelectListener() {
            @Override
            public void onTextSelected(CharSequence content) {
                selectedText = content.toString();
            }

            @Override
            public void onSelectAllShowCustomPop() {
                // Goes through postShowCustomPop, so repeated requests within the delay collapse
                // into a single pop.
                postShowCustomPop(true, 100);
            }

            @Override
            public void onReset() {
                SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissOperatePop"));
            }

            @Override
            public void onDismissCustomPop() {
                SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissOperatePop"));
            }


            @Override
            public void onScrolling() {
                // Stops a reset queued by postReset from clearing the selection while the text is
                // being scrolled.
                removeShowSelectView(true);
            }

            @Override
            public void onClickUrl(String url) {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onClick(View view) {
                // The trimmed text of the whole message is passed on, not the current selection.
                clickTextView(tv_message_in.getText().toString().trim());

            }

            @Override
            public void onLongClick(View view) {
                postShowCustomPop(true, 100);
            }
        });
        //发送端选择复制
        mSelectableTextHelperOut = new SelectTextHelper.Builder(tv_message_out)
                .setCursorHandleColor(mContext.getResources().getColor(R.color.bg_main_color))
                .setCursorHandleSizeInDp(22)
                .setSelectedColor(mContext.getResources().getColor(R.color.bg_4D39A6FF))
                .setSelectAll(true)
                .setScrollShow(true)
                .setSelectedAllNoPop(true)
                .setMagnifierShow(true)
                .addItem(R.drawable.ic_msg_copy, R.string.copy, new SelectTextHelper.Builder.onSeparateItemClickListener() {
                    @Override
                    public void onClick() {
                        copy(mSelectableTextHelperOut, selectedText);
                    }
                })
                .addItem(R.drawable.ic_msg_select_all, R.string.select_all, new SelectTextHelper.Builder.onSeparateItemClickListener() {
                    @Override
                    public void onClick() {
                        selectAll(false);
                    }
                })
                .setPopSpanCount(5)
                .setPopStyle(R.drawable.bg_chat_select_dialog, R.drawable.ic_chat_select_dialog_arrow)
                .build();
        // Mirrors the incoming listener, but every call targets tv_message_out and its Runnables
        // by passing false.
        mSelectableTextHelperOut.setSelectListener(new SelectTextHelper.OnSelectListener() {
            @Override
            public void onTextSelected(CharSequence content) {
                selectedText = content.toString();
            }

            @Override
            public void onSelectAllShowCustomPop() {
                postShowCustomPop(false, 100);
            }

            @Override
            public void onReset() {
                SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissOperatePop"));
            }

            @Override
            public void onDismissCustomPop() {
                SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissOperatePop"));
            }


            @Override
            public void onScrolling() {
                removeShowSelectView(false);
            }

            @Override
            public void onClickUrl(String url) {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onClick(View view) {
                clickTextView(tv_message_out.getText().toString().trim());

            }

            @Override
            public void onLongClick(View view) {
                postShowCustomPop(false, 100);
            }
        });
    }

    /**
     * Time of the last unpaired tap on either message view; 0 means no first tap is pending.
     */
    private long downTime = 0;

    /**
     * Detects a double tap with CommonUtils.getServiceTime(). For example, a tap at 10000 stores
     * 10000, and a second tap at 10300 gives 300 < 500, which opens ChatSelectTextDialog with the
     * text and clears downTime, so a third tap starts a new pair. A second tap at 10600 gives 600,
     * which is not a double tap; it only becomes the new first tap. Starting from 0, the first tap
     * counts as single only while the clock reads at least 500.
     */
    private void clickTextView(String text) {
        if ((CommonUtils.getServiceTime() - downTime) < 500) {
            downTime = 0;
            ChatSelectTextDialog chatSelectTextDialog = new ChatSelectTextDialog(mContext, text);
            chatSelectTextDialog.show();
        } else {
            downTime = CommonUtils.getServiceTime();
        }
    }

    /**
     * Removing the pending Runnable before posting it again debounces the pop. Two requests 50
     * apart with a duration of 100 produce one pop, 100 after the second request.
     */
    private void postShowCustomPop(boolean inView, int duration) {
        if (inView) {
            tv_message_in.removeCallbacks(mShowCustomPopRunnableIn);
            tv_message_in.postDelayed(mShowCustomPopRunnableIn, duration);
        } else {
            tv_message_out.removeCallbacks(mShowCustomPopRunnableOut);
            tv_message_out.postDelayed(mShowCustomPopRunnableOut, duration);
        }
    }

    /**
     * Only cancels a queued reset on the chosen side; a selection that is already showing is left
     * as it is.
     */
    private void removeShowSelectView(boolean isInView) {
        if (isInView) {
            tv_message_in.removeCallbacks(mShowSelectViewRunnableIn);
        } else {
            tv_message_out.removeCallbacks(mShowSelectViewRunnableOut);
        }
    }

    /**
     * Broadcasts dismissAllPop, which reaches every registered chat view including this one
     * through handleSelector, and then selects all text in the chosen side's helper.
     */
    private void selectAll(boolean isInView) {
        SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissAllPop"));
        if (isInView) {
            if (mSelectableTextHelperIn != null) {
                mSelectableTextHelperIn.selectAll();
            }
        } else {
            if (mSelectableTextHelperOut != null) {
                mSelectableTextHelperOut.selectAll();
            }
        }
    }

    /**
     * Queues a reset for both sides after duration. Each side's earlier queued reset is removed
     * first, so bursts of dismissAllPopDelayed events end in a single reset per view.
     */
    private void postReset(int duration) {
        tv_message_in.removeCallbacks(mShowSelectViewRunnableIn);
        tv_message_in.postDelayed(mShowSelectViewRunnableIn, duration);
        tv_message_out.removeCallbacks(mShowSelectViewRunnableOut);
        tv_message_out.postDelayed(mShowSelectViewRunnableOut, duration);
    }

    /**
     * The Runnables are created once as final fields so that removeCallbacks receives the same
     * instance that postDelayed queued; a new Runnable per post could never be cancelled.
     */
    private final Runnable mShowCustomPopRunnableIn = new Runnable() {
        @Override
        public void run() {
            showCustomPop(tv_message_in);
        }
    };
    private final Runnable mShowCustomPopRunnableOut = new Runnable() {
        @Override
        public void run() {
            showCustomPop(tv_message_out);
        }
    };
    private final Runnable mShowSelectViewRunnableIn = new Runnable() {
        @Override
        public void run() {
            mSelectableTextHelperIn.reset();
        }
    };
    private final Runnable mShowSelectViewRunnableOut = new Runnable() {
        @Override
        public void run() {
            mSelectableTextHelperOut.reset();
        }
    };

    /**
     * Builds the operate pop anchored on the given TextView with a copy item. A rollback item is
     * added only for outgoing messages that are still inside the recall window. A new
     * ChatCustomPop is built on every call.
     */
    private void showCustomPop(View target) {
        ChatCustomPop chatCustomPop = new ChatCustomPop(mContext, target, true);
        chatCustomPop.addItem(R.drawable.ic_msg_copy, R.string.copy, new ChatCustomPop.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                copy(mSelectableTextHelperIn, selectedText);
            }
        });
        // The window is 2 * 60 * 1000 = 120000 on the getServiceTime clock. With sentTime 1000000,
        // the rollback item appears at 1100000 (difference 100000) but not at 1130000 (difference
        // 130000). Received messages never get it, whatever their age.
        if ((CommonUtils.getServiceTime() - message.sentTime) <= 2 * 60 * 1000 && !message.isReceiver) {
            chatCustomPop.addItem(R.drawable.ic_msg_rollback, R.string.rollback, new ChatCustomPop.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                    ChatUtil.recallMessage(message);
                }
            });
        }
        chatCustomPop.show();
    }

    /**
     * Dismisses all pops in every registered bubble, clears this helper's selection, puts the text
     * on the system clipboard and shows the copy_success toast.
     */
    private void copy(SelectTextHelper selectTextHelper, String text) {
        SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissAllPop"));
        selectTextHelper.reset();
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            // The selected text serves as both the clip label and the clip content.
            cmb.setPrimaryClip(ClipData.newPlainText(text, text));
        }
        if (selectTextHelper != null) {
            selectTextHelper.reset();
        }
        ToastUtil.showToast(R.string.copy_success, 1);
    }

    /**
     * Receives bus events on the main thread. It acts only once both helpers exist and the type is
     * non-empty, and any other type, such as dismissOperatePop, falls through the switch
     * untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextEvent selectTextEvent) {
        if (mSelectableTextHelperIn == null) {
            return;
        }
        if (mSelectableTextHelperOut == null) {
            return;
        }
        String type = selectTextEvent.getType();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case "dismissAllPop":
                mSelectableTextHelperIn.reset();
                mSelectableTextHelperOut.reset();
                break;
            case "dismissAllPopDelayed":
                // Resets both sides 100 later instead of at once; a scroll in the meantime cancels
                // that side's reset.
                postReset(100);
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach means views off screen stop receiving selection events.
        SelectTextEventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check keeps repeated attach and detach cycles from registering this
        // view twice.
        if (!SelectTextEventBus.getDefault().isRegistered(this)) {
            SelectTextEventBus.getDefault().register(this, SelectTextEvent.class);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Binds one message. Incoming messages get the contact's avatar, an optional name and role
     * tag, and mention highlighting. Outgoing messages get the user's own avatar and name, an
     * optional role tag and a send-status indicator. Every view it hides or shows is set
     * explicitly on each branch except the send-status views, so rebinding with a different
     * message overwrites the earlier state.
     */
    @Override
    public void setMessage(DataBaseMessageBean message) {
        this.message = message;
        if (message.isReceiver) {
            group_in.setVisibility(VISIBLE);
            group_out.setVisibility(GONE);
            // A chat avatar set through setChatUserHead takes priority; the sender's image from
            // the message is used only when that avatar is null or empty.
            Glide.with(getContext()).load(TextUtils.isEmpty(chatUserHead) ? this.message.sendUserHeadImg : chatUserHead).apply(GlideUtil.getInstance().getRoundOptions()).into(iv_in_icon);
            if (bShowName) {
                tv_in_name.setVisibility(VISIBLE);
            } else {
                tv_in_name.setVisibility(GONE);
            }
            if (bShowStatus) {
                // message.type 2 shows the admin tag and 3 the host tag; any other type hides the
                // tag, as does bShowStatus being false.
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
            // The remark name wins over the sender's own name when it is non-empty.
            tv_in_name.setText(TextUtils.isEmpty(this.message.remarkName) ? this.message.sendUserName : this.message.remarkName);
            // Only when is_at_me is 1 are mentions coloured. The content is wrapped in a
            // SpannableString and every match of both patterns gets a txt_main_color span.
            if (message.is_at_me == 1) {
                // The pattern requires a trailing space after the name. For user "Li", "hi @Li
                // how" colours "@Li " at indices 3 to 7, but an "@Li" at the very end of the
                // content, with no space after it, stays plain.
                String u_name = "@" + UserUtil.getInstance().getUserName() + " ";
                SpannableString sp = new SpannableString(message.messageContent);
                Pattern pattern;
                Pattern pattern1;
                try {
                    pattern = Pattern.compile("@所有人 ");
                } catch (PatternSyntaxException e) {
                    pattern = Pattern.compile("\\\\" + "@所有人 ");
                }
                Matcher matcher = pattern.matcher(sp);
                try {
                    // The user name is first compiled as a regular expression and is quoted
                    // literally only if that compile fails.
                    pattern1 = Pattern.compile(u_name);
                } catch (PatternSyntaxException e) {
                    // user name is not a valid regex: match it literally
                    pattern1 = Pattern.compile(Pattern.quote(u_name));
                }
                Matcher matcher1 = pattern1.matcher(sp);
                // Each loop walks all non-overlapping matches in order. SPAN_EXCLUSIVE_EXCLUSIVE
                // keeps a span from growing over text inserted at its edges.
                while (matcher.find()) {
                    int begin = matcher.start();
                    int end = matcher.end();
                    ForegroundColorSpan span = new ForegroundColorSpan(ResUtil.getColor(R.color.txt_main_color));
                    sp.setSpan(span, begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                while (matcher1.find()) {
                    int begin = matcher1.start();
                    int end = matcher1.end();
                    ForegroundColorSpan span = new ForegroundColorSpan(ResUtil.getColor(R.color.txt_main_color));
                    sp.setSpan(span, begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Emoji formatting runs on the already coloured SpannableString, so the mention
                // colours are carried into what formatEmojiString returns.
                tv_message_in.setText(CommentEmojiUtil.formatEmojiString(sp));
            } else {
                tv_message_in.setText(CommentEmojiUtil.formatEmojiString(this.message.messageContent));
            }
        } else {
            group_in.setVisibility(GONE);
            group_out.setVisibility(VISIBLE);
            // Outgoing bubbles always show the current user's head image, never chatUserHead.
            Glide.with(getContext()).load(UserUtil.getInstance().getHeadImg()).apply(GlideUtil.getInstance().getRoundOptions()).into(iv_out_icon);
            // Falls back to the current user's name when the message has no remark name.
            tv_out_name.setText(TextUtils.isEmpty(this.message.remarkName) ? UserUtil.getInstance().getUserName() : this.message.remarkName);
            if (bShowName) {
                tv_out_name.setVisibility(VISIBLE);
            } else {
                tv_out_name.setVisibility(GONE);
            }
            if (bShowStatus) {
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
            tv_message_out.setText(CommentEmojiUtil.formatEmojiString(this.message.messageContent));
            //发送状态
            switch (this.message.sentStatus) {
                // Any sentStatus other than 1, 2 or 3 leaves img_out_status and progress exactly
                // as the previous binding left them.
                case 1://已经发送
                    img_out_status.setVisibility(GONE);
                    progress.setVisibility(GONE);
                    break;
                case 2://发送中
                    img_out_status.setVisibility(GONE);
                    progress.setVisibility(VISIBLE);
                    break;
                case 3://失败
                    img_out_status.setVisibility(VISIBLE);
                    progress.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Stores the flag only; it takes effect on the next setMessage.
     */
    @Override
    public void setbShowName(boolean bShowName) {
        this.bShowName = bShowName;
    }

    /**
     * Stores the flag only; setMessage reads it to decide whether the role tag can appear.
     */
    @Override
    public void setbShowStatus(boolean bShowStatus) {
        this.bShowStatus = bShowStatus;
    }

    @Override
    public void setRollback(boolean rollback) {
    }

    /**
     * Returns the time label that init hid, so the caller decides whether and what it shows.
     */
    @Override
    public TextView getTimeTextView() {
        return tv_time;
    }

    /**
     * Avatar URL for the other party in the chat; an empty or null value makes incoming bubbles
     * use the image stored with each message.
     */
    private String chatUserHead;

    @Override
    public void setChatUserHead(String chatUserHead) {
        // Must be called before setMessage for the avatar to change, because Glide loads the image
        // only during binding.
        this.chatUserHead = chatUserHead;
    }

    /**
     * Stores the position; no code shown here reads it.
     */
    @Override
    public void setPosition(int position) {
        this.position = position;
    }

}
