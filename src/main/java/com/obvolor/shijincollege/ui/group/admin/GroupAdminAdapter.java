/*
 * Binds each group manager to an item_group_admin row, showing the username and a rounded avatar
 * loaded with Glide.
 */
package com.obvolor.shijincollege.ui.group.admin;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupAdminAdapter extends BaseQuickAdapter<GroupBean.ManagerDTO, BaseViewHolder> implements LoadMoreModule {

    public GroupAdminAdapter(@Nullable List<GroupBean.ManagerDTO> data) {
        super(R.layout.item_group_admin, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GroupBean.ManagerDTO memberBean) {
        holder.setText(R.id.tv_list_name, memberBean.getUsername());
        // The default portrait is shown while the avatar loads and again if the load fails, so a
        // row never stays blank.
        Glide.with(getContext())
                .load(memberBean.getHead_img())
                .apply(GlideUtil.getInstance().getRoundOptions()
                        .placeholder(R.drawable.ic_default_portrait)
                        .error(R.drawable.ic_default_portrait))
                .into((ImageView) holder.getView(R.id.img_list_user));
    }
}
