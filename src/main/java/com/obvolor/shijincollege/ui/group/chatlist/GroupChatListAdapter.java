/*
 * Binds each cached group conversation to a list row: message preview, a "name(member count)"
 * title, formatted time, an unread badge and a rounded avatar loaded with Glide. Rows are
 * recycled, so every bind sets the badge's visibility again instead of relying on earlier state.
 */
package com.obvolor.shijincollege.ui.group.chatlist;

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

public class GroupChatListAdapter extends BaseQuickAdapter<DataBaseMessageListBean, BaseViewHolder> {
    public GroupChatListAdapter(@Nullable List<DataBaseMessageListBean> data) {
        super(R.layout.item_group_chat_list,data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, DataBaseMessageListBean bean) {
        // Hides the badge and arrow first; the arrow is never shown by this adapter.
        holder.setGone(R.id.tv_list_number,true);
        holder.setGone(R.id.img_list_arrow, true);

        holder.setText(R.id.tv_list_mesage, bean.getMessageDescribe());
        // Example: a group named Study with 12 members shows "Study(12)".
        holder.setText(R.id.tv_list_name, bean.chatUserName+ "(" +
                bean.groupMemberCount +  ")");
        holder.setText(R.id.tv_list_time, TimeUtil.getChatTime(bean.sentTime));

        // Counts 1 to 99 show the number at the large text size; above 99, for example 100, the
        // chat_max_number string is shown at the small size; 0 or less hides the badge.
        if (bean.newMessageCount > 0) {
            holder.setGone(R.id.tv_list_number, false);
            TextView tvNumber = holder.getView(R.id.tv_list_number);
            if (bean.newMessageCount <= 99) {
                tvNumber.setText(bean.newMessageCount + "");
                tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ResUtil.getDimensionPixelSize(R.dimen.chat_dot_text_size_big));
            } else {
                tvNumber.setText(R.string.chat_max_number);
                tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ResUtil.getDimensionPixelSize(R.dimen.chat_dot_text_size_small));
            }
        }else{
            holder.setGone(R.id.tv_list_number,true);
        }

        Glide.with(getContext())
                .load(bean.chatUserHeadImg)
                .apply(GlideUtil.getInstance().getRoundOptions())
                .into((ImageView) holder.getView(R.id.img_list_head));
    }
}
