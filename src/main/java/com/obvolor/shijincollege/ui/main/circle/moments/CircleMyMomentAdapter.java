/*
 * Binds joined groups to rows of item_circle_my_moment, showing the name, a formatted member
 * count, the introduction text and a rounded avatar loaded with Glide. Implementing LoadMoreModule
 * gives the adapter a load-more module for paging.
 */
package com.obvolor.shijincollege.ui.main.circle.moments;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CircleMyMomentAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> implements LoadMoreModule {
    public CircleMyMomentAdapter(@Nullable List<GroupBean> data) {
        super(R.layout.item_circle_my_moment, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GroupBean groupBean) {
        holder.setText(R.id.tv_list_name, groupBean.getGroup_name());
        // The member count is substituted into the circle_moments_group_member_count format
        // string.
        holder.setText(R.id.tv_list_count, String.format(ResUtil.getString(R.string.circle_moments_group_member_count), groupBean.getMember_count()));
        holder.setText(R.id.tv_list_introduction, groupBean.getContent());

        // The same drawable serves as the placeholder while loading and as the fallback on error,
        // so a missing avatar still shows the default group image.
        Glide.with(getContext())
                .load(groupBean.getAvatar())
                .apply(((RequestOptions) GlideUtil.getInstance().getRoundOptions().placeholder(R.drawable.ic_group_avatar)).error(R.drawable.ic_group_avatar))
                .into((ImageView) holder.getView(R.id.img_list_user));
    }
}
