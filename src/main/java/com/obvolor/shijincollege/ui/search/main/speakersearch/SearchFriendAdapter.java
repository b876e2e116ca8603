/*
 * Binds user search results to rows that show a name, a round avatar and one action button. The
 * button's text and style follow the row's relationship flags. Implementing LoadMoreModule lets
 * the fragment call getLoadMoreModule() for paging.
 */
package com.obvolor.shijincollege.ui.search.main.speakersearch;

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

public class SearchFriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {

    public SearchFriendAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_find_friend, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FriendBean item) {

        // The signed-in user's own row hides the button. Every other branch makes it visible
        // again, because rows are recycled and may have been hidden for another item.
        if (item.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            helper.setGone(R.id.btn_list_ok, true);
        } else if (item.getRelationship().is_attention_he == 1 && item.getRelationship().is_attention_me == 1) {
            helper.setGone(R.id.btn_list_ok, false);
            helper.setText(R.id.btn_list_ok, R.string.my_attention_message);
            helper.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey);
            helper.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);
        } else if (item.getRelationship().is_attention_he == 1) {
            helper.setGone(R.id.btn_list_ok, false);
            helper.setText(R.id.btn_list_ok, R.string.my_attention_once);
            helper.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey);
            helper.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);

        } else if (item.getRelationship().is_attention_me == 1) {
            helper.setGone(R.id.btn_list_ok, false);
            helper.setText(R.id.btn_list_ok, R.string.friend_info_add_attention_too);
            helper.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_common_blue);
            helper.setTextColorRes(R.id.btn_list_ok, R.color.txt_ffffff);

        } else {
            helper.setGone(R.id.btn_list_ok, false);
            helper.setText(R.id.btn_list_ok, R.string.friend_info_add_attention);
            helper.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_common_blue);
            helper.setTextColorRes(R.id.btn_list_ok, R.color.txt_ffffff);

        }
        helper.setText(R.id.tv_list_name, item.getUsername());

        // Glide shows ic_default_portrait while loading and when head_img fails to load.
        Glide.with(getContext()).load(item.head_img)
                .apply(GlideUtil.getInstance().getRoundOptions().placeholder(R.drawable.ic_default_portrait).error(R.drawable.ic_default_portrait))
                .into((ImageView) helper.getView(R.id.img_list_user));
    }
}
