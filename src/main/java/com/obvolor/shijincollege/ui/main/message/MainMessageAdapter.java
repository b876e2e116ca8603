/*
 * Binds one conversation record to a list row. convert picks the name by chat type, prefixes the
 * mention mark on group rows, shows the later of the two timestamps, and sizes the unread badge by
 * count. Head images load through Glide with a placeholder that depends on the chat type.
 */
package com.obvolor.shijincollege.ui.main.message;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One row per conversation, single (chatType 1) or group: head, name (groups with their member
 * count, single chats with the remark if set), last message, time and unread badge.
 */
public class MainMessageAdapter extends BaseQuickAdapter<DataBaseMessageListBean, BaseViewHolder> {

    public MainMessageAdapter(@Nullable List<DataBaseMessageListBean> data) {
        // Rows use the group chat list item layout. The arrow in that layout is hidden for every
        // row below.
        super(R.layout.item_group_chat_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, DataBaseMessageListBean bean) {
        holder.setGone(R.id.img_list_arrow, true);
        // Any chatType other than 1 is treated as a group.
        boolean single = bean.chatType == 1;
        if (single) {
            // TextUtils.isEmpty covers both null and "", so an unset remark falls back to
            // chatUserName.
            holder.setText(R.id.tv_list_name, TextUtils.isEmpty(bean.remarkName) ? bean.chatUserName : bean.remarkName);
        } else {
            // Example: a group named Team with 12 members shows "Team(12)".
            holder.setText(R.id.tv_list_name, bean.chatUserName + "(" + bean.groupMemberCount + ")");
        }
        // A group message that mentions this user keeps the mark until the chat is opened.
        String message = bean.getMessageDescribe();
        // The prefix is added only for groups with a nonzero at_me_chat_id; single chats never get
        // it.
        holder.setText(R.id.tv_list_mesage, !single && bean.at_me_chat_id != 0 ? "[有人@我]" + message : message);
        // Shows whichever timestamp is later. Example: with sentTime 1000 and showTime 5000, the
        // row formats 5000.
        holder.setText(R.id.tv_list_time, TimeUtil.getChatTime(Math.max(bean.sentTime, bean.showTime)));

        TextView tvNumber = holder.getView(R.id.tv_list_number);
        // Zero or negative counts hide the badge. 1 to 99 show the number in the larger text size.
        // 100 and above show the chat_max_number string in the smaller size so it fits.
        if (bean.newMessageCount > 0) {
            holder.setGone(R.id.tv_list_number, false);
            if (bean.newMessageCount <= 99) {
                tvNumber.setText(bean.newMessageCount + "");
                tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.chat_dot_text_size_big));
            } else {
                tvNumber.setText(R.string.chat_max_number);
                tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.chat_dot_text_size_small));
            }
        } else {
            holder.setGone(R.id.tv_list_number, true);
        }

        // The same drawable serves as placeholder and error image: a portrait for single chats, a
        // group avatar otherwise.
        int placeholder = single ? R.drawable.ic_default_portrait : R.drawable.ic_group_avatar;
        Glide.with(getContext())
                .load(bean.chatUserHeadImg)
                .apply(GlideUtil.getInstance().getRoundOptions().placeholder(placeholder).error(placeholder))
                .into((ImageView) holder.getView(R.id.img_list_head));
    }
}
