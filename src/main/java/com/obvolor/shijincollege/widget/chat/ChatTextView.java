/*
 * Renders one text chat message as either an incoming bubble or an outgoing bubble, chosen in
 * setMessage by the message's isReceiver flag. An incoming bubble shows the sender's avatar, an
 * optional name and role tag, and @-mention highlighting; an outgoing bubble shows the user's own
 * avatar, an optional name and a send-status indicator. Each bubble's TextView gets its own
 * SelectTextHelper, whose callbacks post delayed Runnables that open a copy/recall pop, reset the
 * selection, or open a full-text dialog on a double tap. Instances coordinate through
 * SelectTextEventBus: copy and select-all broadcast a dismiss event that every registered view
 * handles in handleSelector, clearing selections in other rows. The name, status, head and
 * rollback setters must run before setMessage, because it reads the values they store.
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

/**
 * 文本消息
 */
public class ChatTextView extends LinearLayout implements View.OnClickListener, ChatMessageView {

    private Context mContext;
    /**
     * Read only by setMessage to show or hide the sender name line, so it must be set before the
     * message is bound.
     */
    public boolean bShowName = false;
    /**
     * Read only by setMessage to decide whether the admin or host tag may appear next to the name.
     */
    public boolean bShowStatus = false;
    private int position;
    private RelativeLayout group_in;
    private ImageView iv_in_icon;
    private RelativeLayout btn_in_audio;
    private TextView tv_in_name_status;
    private TextView tv_out_name_status;
    private TextView tv_message_in;
    private RelativeLayout btn_out_audio;
    private TextView tv_message_out;
    private RelativeLayout group_out;
    private ImageView iv_out_icon;
    private ImageView img_out_status;
    private TextView tv_in_name;
    private TextView tv_out_name;
    private ImageView iv_unread;
    private ProgressBar progress;
    private TextView tv_time;

    /**
     * Message last bound by setMessage; showCustomPop reads its direction and sent time to decide
     * whether to offer recall.
     */
    private DataBaseMessageBean message;
    /**
     * Extra gate on the recall item; it defaults to true, so own recent messages can be recalled
     * unless setRollback(false) is called.
     */
    private boolean  bCanRollback=true;

    /**
     * 选择相关
     */
    private SelectTextHelper mSelectableTextHelperIn;
    private SelectTextHelper mSelectableTextHelperOut;
    /**
     * Last text reported by either helper's onTextSelected; both bubbles share it, and every copy
     * item copies it.
     */
    private String selectedText;

    /**
     * 特定用户的头像
     */
    private String chatUserHead;

    /**
     * 双击检测：两次点击间隔小于500ms时打开文本对话框
     */
    private long downTime = 0L;

    /**
     * Example: a tap at 1000 finds 1000 - 0 not under 500 and stores 1000; a tap at 1300 gives
     * 300, opens the dialog and clears downTime, so a third quick tap starts a new pair instead of
     * reopening it.
     */
    private void clickTextView(String content){
        if (CommonUtils.getServiceTime() - downTime < 500){
            downTime = 0L;
            new ChatSelectTextDialog(mContext, content).show();
        }else {
            downTime = CommonUtils.getServiceTime();
        }
    }

    public ChatTextView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflated with attachToRoot true, so the layout's children become children of this
        // LinearLayout and the lookups below search them.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_chat_text_view, this, true);
        setOrientation(LinearLayout.VERTICAL);
        group_in = view.findViewById(R.id.group_in);
        group_out = view.findViewById(R.id.group_out);
        iv_in_icon = view.findViewById(R.id.iv_in_icon);
        iv_out_icon = view.findViewById(R.id.iv_out_icon);
        btn_in_audio = view.findViewById(R.id.btn_in_audio);
        btn_out_audio = view.findViewById(R.id.btn_out_audio);
        tv_in_name_status = view.findViewById(R.id.tv_in_name_status);
        tv_out_name_status = view.findViewById(R.id.tv_out_name_status);
        tv_message_out = view.findViewById(R.id.tv_message_out);
        tv_message_in = view.findViewById(R.id.tv_message_in);
        img_out_status = view.findViewById(R.id.img_out_status);
        tv_in_name = view.findViewById(R.id.tv_in_name);
        tv_out_name = view.findViewById(R.id.tv_out_name);
        iv_unread = view.findViewById(R.id.iv_unread);
        progress = view.findViewById(R.id.progress);
        tv_time = view.findViewById(R.id.tv_time);


        /**
         * 注册点击事件
         */
        btn_in_audio.setOnClickListener(this);
        btn_out_audio.setOnClickListener(this);

        /**
         * SelectableTextView
         */
        //隐藏时间
        tv_time.setVisibility(View.GONE);
        // Incoming helper: handle and highlight colours, select-all without an automatic pop, and
        // a five-column pop holding copy and select-all; the outgoing helper below is built the
        // same way except for its target view and the in/out flag it passes on.
        mSelectableTextHelperIn = new SelectTextHelper.Builder(tv_message_in)
                .setCursorHandleColor(mContext.getResources().getColor(R.color.bg_main_color))
                .setCursorHandleSizeInDp(22.0F)
                .setSelectedColor(mContext.getResources().getColor(R.color.bg_4D39A6FF))
                .setSelectAll(true)
                .setScrollShow(true)
                .setSelectedAllNoPop(true)
                .setMagnifierShow(true)
                .addItem(R.drawable.ic_msg_copy, R.string.copy,  new SelectTextHelper.Builder.onSeparateItemClickListener() {
                            @Override
                            public void onClick() {
                                // Copies the shared selectedText, which holds whatever either
                                // helper selected last.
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
        mSelectableTextHelperIn.setSelectListener(new SelectTextHelper.OnSelectListener() {
            @Override
            public void onClick(View v) {
                // A single tap feeds the trimmed text into the double-tap check, so only the
                // second quick tap opens the full-text dialog.
                clickTextView( tv_message_in.getText().toString().trim());
            }

            @Override
            public void onLongClick(View v) {
                // The copy/recall pop opens 100 ms after the long press, through a posted Runnable
                // that repeated calls replace.
                postShowCustomPop(true,100);
            }

            @Override
            public void onTextSelected(CharSequence content) {
                selectedText = content.toString();
            }

            @Override
            public void onSelectAllShowCustomPop() {
                postShowCustomPop(true,100);
            }

            @Override
            public void onReset() {
                // Dispatched on the bus; handleSelector in this class takes no action on this
                // type.
                SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissOperatePop"));
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onDismissCustomPop() {
                SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissOperatePop"));
            }

            @Override
            public void onClickUrl(String url) {
            }

            @Override
            public void onScrolling() {
                // Scrolling cancels a pending delayed reset of the incoming selection that
                // postReset may have queued.
                removeShowSelectView(true);
            }
        });

        mSelectableTextHelperOut = new SelectTextHelper.Builder(tv_message_out)
                .setCursorHandleColor(mContext.getResources().getColor(R.color.bg_main_color))
                .setCursorHandleSizeInDp(22.0F)
                .setSelectedColor(mContext.getResources().getColor(R.color.bg_4D39A6FF))
                .setSelectAll(true)
                .setScrollShow(true)
                .setSelectedAllNoPop(true)
                .setMagnifierShow(true)
                .addItem(R.drawable.ic_msg_copy, R.string.copy,  new SelectTextHelper.Builder.onSeparateItemClickListener() {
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
        mSelectableTextHelperOut.setSelectListener(new SelectTextHelper.OnSelectListener() {
            @Override
            public void onClick(View v) {
                clickTextView( tv_message_out.getText().toString().trim());

            }

            @Override
            public void onLongClick(View v) {
                postShowCustomPop(false,100);
            }

            @Override
            public void onTextSelected(CharSequence content) {
                selectedText = content.toString();
            }

            @Override
            public void onSelectAllShowCustomPop() {
                postShowCustomPop(false,100);
            }

            @Override
            public void onReset() {
                SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissOperatePop"));
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onDismissCustomPop() {
                SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissOperatePop"));
            }

            @Override
            public void onClickUrl(String url) {
            }

            @Override
            public void onScrolling() {
                removeShowSelectView(false);
            }
        });
    }

    @Override
    public void setbShowName(boolean bShow) {
        bShowName = bShow;
    }
    @Override
    public void setbShowStatus(boolean b) {
        bShowStatus = b;
    }

    @Override
    public void setChatUserHead(String chatUserHead) {
        this.chatUserHead = chatUserHead;
    }

    @Override
    public void setRollback(boolean bCanRollback) {
        this.bCanRollback=bCanRollback;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void setMessage(DataBaseMessageBean msg) {
        message = msg;
        // Exactly one of the two groups is visible, so a recycled view switches cleanly between
        // directions.
        if (msg.isReceiver) {
            group_in.setVisibility(View.VISIBLE);
            group_out.setVisibility(View.GONE);
            // An avatar passed through setChatUserHead takes priority; when it is null or empty,
            // the sender's own head image is loaded.
            Glide.with(getContext())
                    .load(TextUtils.isEmpty(chatUserHead) ? message.sendUserHeadImg : chatUserHead)
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_in_icon);
            if (bShowName){
                tv_in_name.setVisibility(VISIBLE);
            }else {
                tv_in_name.setVisibility(GONE);
            }
            // Only messages that mention this user get spans: every "@所有人 " and every "@<own user
            // name> " occurrence is coloured separately.
            if(message.is_at_me==1){
                String s = "@" + UserUtil.getInstance().getUserName() + " ";

                SpannableString spannableString = new SpannableString(msg.messageContent);
                Pattern createAt;
                try {
                    createAt = Pattern.compile("@所有人 ");
                } catch (PatternSyntaxException e) {
                    createAt = Pattern.compile(("\\\\") + "@所有人 ");
                }
                Matcher matcherAll = createAt.matcher(spannableString);
                Pattern createAt2;
                try {
                    // Pattern.quote makes regex characters in the user name match literally, so a
                    // name such as "a.b" matches only itself.
                    createAt2 = Pattern.compile(Pattern.quote(s));
                } catch (PatternSyntaxException e) {
                    createAt2 = Pattern.compile("\\\\" + s);
                }
                Matcher matcherSelf = createAt2.matcher(spannableString);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a mention
                // uncoloured.
                while (matcherAll.find()) {
                    int start = matcherAll.start();
                    int end = matcherAll.end();
                    spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.txt_main_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                while (matcherSelf.find()) {
                    int start = matcherSelf.start();
                    int end = matcherSelf.end();
                    spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.txt_main_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Emoji formatting runs on the already spanned string, so the mention colours go
                // along with it.
                tv_message_in.setText(CommentEmojiUtil.formatEmojiString(spannableString));
            }else{
                tv_message_in.setText(CommentEmojiUtil.formatEmojiString(message.messageContent));
            }
            // A non-empty remark name replaces the sender's name.
            tv_in_name.setText(TextUtils.isEmpty(message.remarkName)?message.sendUserName:message.remarkName);
            // Type 2 shows the admin tag and type 3 the host tag; any other type, or bShowStatus
            // false, hides the tag.
            if (bShowStatus){
                int type=message.type;
                if(type==2){
                    tv_in_name_status.setVisibility(View.VISIBLE);
                    tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    tv_in_name_status.setText(R.string.group_admin_admin);
                } else if (type==3) {
                    tv_in_name_status.setVisibility(View.VISIBLE);
                    tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    tv_in_name_status.setText(R.string.group_admin_host);
                }else {
                    tv_in_name_status.setVisibility(View.GONE);
                }
            }else {
                tv_in_name_status.setVisibility(GONE);
            }
        } else {
            group_in.setVisibility(View.GONE);
            group_out.setVisibility(View.VISIBLE);

            // Outgoing bubbles always show the current user's head image, whatever chatUserHead
            // holds.
            Glide.with(getContext())
                    .load(UserUtil.getInstance().getHeadImg())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_out_icon);
            tv_out_name.setText(TextUtils.isEmpty(message.remarkName)?UserUtil.getInstance().getUserName():message.remarkName);
            if (bShowName){
                tv_out_name.setVisibility(VISIBLE);
            }else {
                tv_out_name.setVisibility(GONE);
            }
            if (bShowStatus){
                int type=message.type;
                if(type==2){
                    tv_out_name_status.setVisibility(View.VISIBLE);
                    tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    tv_out_name_status.setText(R.string.group_admin_admin);
                } else if (type==3) {
                    tv_out_name_status.setVisibility(View.VISIBLE);
                    tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    tv_out_name_status.setText(R.string.group_admin_host);
                }else {
                    tv_out_name_status.setVisibility(View.GONE);
                }
            }else {
                tv_out_name_status.setVisibility(GONE);
            }

            tv_message_out.setText(CommentEmojiUtil.formatEmojiString(message.messageContent));
            // 1 hides both indicators, 2 shows the progress bar, 3 shows the failure icon; any
            // other value leaves both as the previous binding set them.
            switch (message.sentStatus) {
                case 1://发送成功
                    img_out_status.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                    break;
                case 2://发送中
                    img_out_status.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                    break;
                case 3://发送失败
                    img_out_status.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public TextView getTimeTextView() {
        // Returns the time label that init hides; showing it is left to the caller.
        return tv_time;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Broadcasts dismissAllPop first, so every registered ChatTextView resets its selections, then
     * puts the text on the clipboard and shows a toast.
     */
    private void copy(SelectTextHelper helper,String content) {
        SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissAllPop"));
        helper.reset();

        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The same string serves as both the clip label and the clip text.
            cm.setPrimaryClip(ClipData.newPlainText(content, content));
        }
        if (helper != null) {
            helper.reset();
        }
        ToastUtil.showToast(R.string.copy_success,1);
    }

    /**
     * isON picks the incoming or outgoing text view; removing before posting leaves only one
     * queued pop even after repeated long presses within the delay.
     */
    private void postShowCustomPop(boolean isON,int delayMillis){
        if (isON){
            tv_message_in.removeCallbacks(mShowCustomPopRunnableIn);
            tv_message_in.postDelayed(mShowCustomPopRunnableIn, delayMillis);
        }else {
            tv_message_out.removeCallbacks(mShowCustomPopRunnableOut);
            tv_message_out.postDelayed(mShowCustomPopRunnableOut, delayMillis);
        }
    }

    /**
     * Cancels only the pending reset Runnable for the chosen side; a pop that is already queued
     * still fires.
     */
    private void removeShowSelectView(boolean isON){
        if (isON){
            tv_message_in.removeCallbacks(mShowSelectViewRunnableIn);
        }else {
            tv_message_out.removeCallbacks(mShowSelectViewRunnableOut);
        }
    }

    /**
     * Other pops are dismissed through the bus before the chosen helper selects its whole text.
     */
    private void selectAll(boolean isON){
        SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissAllPop"));
        if (isON){
            if (mSelectableTextHelperIn != null) {
               mSelectableTextHelperIn.selectAll();
            }
        }else {
            if (mSelectableTextHelperOut != null) {
               mSelectableTextHelperOut.selectAll();
            }
        }
    }

    /**
     * Queues a reset of both helpers after delayMillis, replacing any reset already pending on
     * either view.
     */
    private void postReset(int delayMillis) {
        tv_message_in.removeCallbacks(mShowSelectViewRunnableIn);
        tv_message_in
                .postDelayed(mShowSelectViewRunnableIn, delayMillis);
        tv_message_out.removeCallbacks(mShowSelectViewRunnableOut);
        tv_message_out
                .postDelayed(mShowSelectViewRunnableOut, delayMillis);
    }

    /**
     * Kept as final fields so removeCallbacks can find the same instance that postDelayed queued.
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
    /**
     * Clears the incoming helper's selection when run; the outgoing twin below does the same for
     * its helper.
     */
    private final Runnable mShowSelectViewRunnableIn= new Runnable() {
        @Override
        public void run() {
            mSelectableTextHelperIn.reset();
        }
    };
    private final Runnable mShowSelectViewRunnableOut= new Runnable() {
        @Override
        public void run() {
            mSelectableTextHelperOut.reset();
        }
    };

    /**
     * Builds a fresh pop anchored to the given bubble each time: copy always appears, and recall
     * appears only under the conditions below.
     */
    private void showCustomPop(View view){
        ChatCustomPop customPop = new ChatCustomPop(mContext,view, true);
        customPop.addItem(R.drawable.ic_msg_copy, R.string.copy,new ChatCustomPop.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                copy(mSelectableTextHelperIn, selectedText);
            }
        });

        // 自己发送的消息两分钟内可撤回
        if ((CommonUtils.getServiceTime() - message.sentTime <= 1000 * 60 * 2) &&
                (!message.isReceiver)&&bCanRollback) {
            // The window is 1000*60*2 = 120000 ms: a message sent at 10000 with service time
            // 125000 gives 115000, so recall appears; at 131000 the difference is 121000 and it
            // does not.
            customPop.addItem(R.drawable.ic_msg_rollback, R.string.rollback,new ChatCustomPop.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                    ChatUtil.recallMessage(message);
                }
            });
        }
        customPop.show();
    }

    /**
     * Runs on the main thread because it touches views; it does nothing until both helpers exist
     * or when the event type is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextEvent event) {
        if (mSelectableTextHelperIn == null){
            return;
        }
        if (mSelectableTextHelperOut == null){
            return;
        }
        String type = event.getType();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            // dismissAllPop resets both selections at once; dismissAllPopDelayed does the same
            // after 100 ms through postReset.
            case "dismissAllPop":
                mSelectableTextHelperIn.reset();
                mSelectableTextHelperOut.reset();
                break;
            case "dismissAllPopDelayed":
                postReset(100);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops bus events from reaching a view that is no longer on
        // screen.
        SelectTextEventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check keeps a view that is attached again from being registered twice.
        if (!SelectTextEventBus.getDefault().isRegistered(this)) {
            SelectTextEventBus.getDefault().register(this, SelectTextEvent.class);
        }
    }

}
