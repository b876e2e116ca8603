/*
 * Binds chat messages to list rows, picking a row layout by item type 1 to 18 and handing each
 * message to that layout's ChatMessageView. The name and status flags, the rollback flag and the
 * avatar URL live on the adapter. They are pushed into the view on every bind, so a change reaches
 * only rows bound after it. Each bind also decides whether to show a time header by comparing the
 * message's sentTime with that of the next entry in the data list.
 */
package com.obvolor.shijincollege.ui.chat.singlechat;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.widget.chat.ChatMessageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChatAdapter extends BaseMultiItemQuickAdapter<DataBaseMessageBean, BaseViewHolder> implements LoadMoreModule, UpFetchModule {

    /**
     * bShowName, bShowStatus and chatUserHead start as false, false and null. They are read only
     * inside convert.
     */
    private boolean bShowName;
    private boolean bShowStatus;
    private String chatUserHead;
    /**
     * Defaults to true, so rows get setRollback(true) unless setCanRollback(false) is called
     * first.
     */
    private boolean canRollback = true;

    /**
     * Types 4 and 18 share the system layout, and 15 and 16 share the recall layout. Every layout
     * registered here needs a ChatMessageView with id chat_view, because convert looks it up for
     * every item.
     */
    public ChatAdapter(@Nullable List<DataBaseMessageBean> data) {
        super(data);
        addItemType(1, R.layout.item_chat_text);
        addItemType(2, R.layout.item_chat_image);
        addItemType(3, R.layout.item_chat_card);
        addItemType(4, R.layout.item_chat_system);
        addItemType(5, R.layout.item_chat_notice);
        addItemType(6, R.layout.item_chat_meeting);
        addItemType(7, R.layout.item_chat_audio);
        addItemType(8, R.layout.item_chat_moment);
        addItemType(9, R.layout.item_chat_group);
        addItemType(10, R.layout.item_chat_single_voice);
        addItemType(11, R.layout.item_chat_single_video);
        addItemType(12, R.layout.item_chat_news);
        addItemType(13, R.layout.item_chat_good_class);
        addItemType(14, R.layout.item_chat_good_meeting);
        addItemType(15, R.layout.item_chat_recall_single);
        addItemType(16, R.layout.item_chat_recall_single);
        addItemType(17, R.layout.item_chat_cloud);
        addItemType(18, R.layout.item_chat_system);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DataBaseMessageBean item) {
        ChatMessageView chatMessageView = helper.getView(R.id.chat_view);
        chatMessageView.setbShowName(bShowName);
        chatMessageView.setbShowStatus(bShowStatus);
        chatMessageView.setChatUserHead(chatUserHead);
        // The time view belongs to ChatMessageView; this adapter only sets its text and visibility
        // below.
        TextView timeTextView = chatMessageView.getTimeTextView();
        chatMessageView.setMessage(item);
        chatMessageView.setRollback(canRollback);

        // getAdapterPosition returns -1 while the adapter is mid-update. getData().get(-1) then
        // throws, and the empty catch leaves the time view as the previous bind set it.
        int position = helper.getAdapterPosition();
        // The header shows for a non-WelcomeMsg item that is either the last entry or has a
        // sentTime more than 1200000 above the next entry's. The size - 1 test comes first, so
        // get(position + 1) is never reached on the last entry. Example: 5000000 against 3500000
        // differs by 1500000, so the header shows; 5000000 against 4000000 differs by 1000000, so
        // it is hidden.
        try {
            // 根据前一条的时间判断是否显示时间
            if (!"WelcomeMsg".equals(item.messageType) &&
                    (position == getData().size() - 1 || getData().get(position).sentTime - getData().get(position + 1).sentTime > 1200000)
            ) {
                timeTextView.setText(TimeUtil.formatChatTime(getData().get(position).sentTime));
                timeTextView.setVisibility(View.VISIBLE);
            } else {
                // Text is cleared as well as hidden so a reused row does not keep another
                // message's time.
                timeTextView.setText("");
                timeTextView.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * These setters only store a value; rows already on screen keep the old one until they are
     * bound again.
     */
    public void setCanRollback(boolean canRollback) {
        this.canRollback = canRollback;
    }

    public void setbShowName(boolean bShowName) {
        this.bShowName = bShowName;
    }

    public void setbShowStatus(boolean bShowStatus) {
        this.bShowStatus = bShowStatus;
    }

    public void setChatUserHead(String url) {
        this.chatUserHead = url;
    }
}
