/*
 * Binds one fan row: the name, a round avatar, and a follow button whose text and look come from
 * the two attention flags. Implementing LoadMoreModule gives the adapter the load-more module that
 * the screen uses for paging.
 */
package com.obvolor.shijincollege.ui.member.hefans;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HeFansAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {

    public HeFansAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_he_fans, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FriendBean item) {
        // A row for the signed-in user gets no button; every other row shows it and sets its look
        // in the branches below.
        if (item.uid == UserUtil.getInstance().getUid()) {
            holder.setGone(R.id.btn_list_ok, true);
        } else {
            // 复用的条目可能之前被隐藏过按钮
            holder.setGone(R.id.btn_list_ok, false);
//            互相关注
            if (item.is_attention_he == 1 && item.is_attention_me == 1) {
                // When both flags are 1, the button shows the mutual label in grey. A bean with
                // is_attention_he 1 and is_attention_me 0 gets the single-follow label in the same
                // grey style.
                holder.setText(R.id.btn_list_ok, R.string.my_attention_both);
                holder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey);
                holder.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);
//            已关注
            } else if (item.is_attention_he == 1) {
                holder.setText(R.id.btn_list_ok, R.string.my_attention_once);
                holder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey);
                holder.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);
//            已被关注
            } else if (item.is_attention_me == 1) {
                // Only the fan follows the viewer, for example is_attention_he 0 and
                // is_attention_me 1, so the row gets a blue follow-back button with white text.
                holder.setText(R.id.btn_list_ok, R.string.friend_info_add_attention_too);
                holder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_common_blue);
                holder.setTextColorRes(R.id.btn_list_ok, R.color.txt_ffffff);
//            未关注
            } else {
                // Neither flag is 1, so the row gets a plain blue follow button.
                holder.setText(R.id.btn_list_ok, R.string.friend_info_add_attention);
                holder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_common_blue);
                holder.setTextColorRes(R.id.btn_list_ok, R.color.txt_ffffff);
            }
        }
        holder.setText(R.id.tv_list_name, item.getUsername());
        // The same default portrait shows while the image loads and when the load fails, so a
        // broken head_img still leaves an avatar in place.
        Glide.with(getContext()).load(item.head_img)
                .apply(GlideUtil.getInstance().getRoundOptions().placeholder(R.drawable.ic_default_portrait)
                        .error(R.drawable.ic_default_portrait))
                .into((ImageView) holder.getView(R.id.img_list_user));
    }
}
