/*
 * Binds each FriendBean to an item_my_friends row with a name, a rounded avatar and a follow-state
 * button. Implementing LoadMoreModule is what makes getLoadMoreModule() usable on this adapter,
 * which the activity configures for paging.
 */
package com.obvolor.shijincollege.ui.member.myfriends;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyFriendsAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {

    public MyFriendsAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_my_friends, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FriendBean friendBean) {
        // Every bind resets the button's text, background, colour and enabled flag, so a recycled
        // row never keeps another row's button state.
        holder.setText(R.id.btn_list_ok, R.string.my_attention_both);
        holder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey);
        holder.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);
        holder.setEnabled(R.id.btn_list_ok, true);

        holder.setText(R.id.tv_list_name, friendBean.getUsername());

        // The avatar shows the default portrait both while loading and when the image fails to
        // load.
        Glide.with(getContext())
                .load(friendBean.head_img)
                .apply(((RequestOptions) GlideUtil.getInstance().getRoundOptions().placeholder(R.drawable.ic_default_portrait)).error(R.drawable.ic_default_portrait))
                .into((ImageView) holder.getView(R.id.img_list_user));
    }
}
