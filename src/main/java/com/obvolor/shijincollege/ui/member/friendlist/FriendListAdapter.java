/*
 * Binds each FriendBean to an item_my_friends row showing the name, a round Glide avatar and a
 * message button. Implementing LoadMoreModule gives the adapter the load-more footer that
 * FriendListActivity drives.
 */
package com.obvolor.shijincollege.ui.member.friendlist;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FriendListAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {

    public FriendListAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_my_friends, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder viewHolder, FriendBean item) {
        // Resets the button's text, background, colour and enabled state on every bind, so a
        // recycled row always shows it enabled.
        viewHolder.setText(R.id.btn_list_ok, R.string.my_attention_message);
        viewHolder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey);
        viewHolder.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);
        viewHolder.setEnabled(R.id.btn_list_ok, true);

        viewHolder.setText(R.id.tv_list_name, item.getUsername());

        // Shows the default portrait while the avatar loads and again if loading fails.
        Glide.with(getContext())
                .load(item.head_img)
                .apply(GlideUtil.getInstance().getRoundOptions()
                        .placeholder(R.drawable.ic_default_portrait)
                        .error(R.drawable.ic_default_portrait))
                .into((ImageView) viewHolder.getView(R.id.img_list_user));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
