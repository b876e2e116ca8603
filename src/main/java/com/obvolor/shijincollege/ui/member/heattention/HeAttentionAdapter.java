/*
 * Binds each FriendBean row: the username, a rounded avatar loaded through Glide, and a follow
 * button. The button's text, background and text colour come from is_attention_he and
 * is_attention_me. The LoadMoreModule interface gives the adapter the load-more footer that the
 * activity drives.
 */
package com.obvolor.shijincollege.ui.member.heattention;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

public class HeAttentionAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {
    public HeAttentionAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_he_attention, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FriendBean item) {
        // The current user's own row hides the button, so the user cannot act on their own entry.
        if (item.uid == UserUtil.getInstance().getUid()) {
            helper.setGone(R.id.btn_list_ok, true);
        } else {
            helper.setGone(R.id.btn_list_ok, false);
            // The both-flags case is checked first, because is_attention_he == 1 alone would also
            // match it.
            if (item.is_attention_he == 1 && item.is_attention_me == 1) {
                helper.setText(R.id.btn_list_ok, R.string.my_attention_both);
                helper.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey);
                helper.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);
            } else if (item.is_attention_he == 1) {
                helper.setText(R.id.btn_list_ok, R.string.my_attention_once);
                helper.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey);
                helper.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);
            } else {
                // When is_attention_he is not 1 the button is blue with white text, and
                // is_attention_me only chooses between the two follow texts.
                if (item.is_attention_me == 1) {
                    helper.setText(R.id.btn_list_ok, R.string.friend_info_add_attention_too);
                } else {
                    helper.setText(R.id.btn_list_ok, R.string.friend_info_add_attention);
                }
                helper.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_common_blue);
                helper.setTextColorRes(R.id.btn_list_ok, R.color.txt_ffffff);
            }
        }
        helper.setText(R.id.tv_list_name, item.getUsername());
        // The same default portrait is used as the placeholder while loading and as the image when
        // loading fails. The cast is needed because placeholder returns the general options type.
        Glide.with(getContext())
                .load(item.head_img)
                .apply(((RequestOptions) GlideUtil.getInstance().getRoundOptions().placeholder(R.drawable.ic_default_portrait))
                        .error(R.drawable.ic_default_portrait))
                .into((ImageView) helper.getView(R.id.img_list_user));
    }
}
