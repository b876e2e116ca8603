/*
 * Binds each GroupBean to an item_pan_group row, showing the group's remark when one is set and
 * otherwise its name, beside its avatar. Implementing LoadMoreModule gives the adapter the
 * load-more module that PanGroupListActivity drives for paging.
 */
package com.obvolor.shijincollege.ui.pan.grouplist;

import android.text.TextUtils;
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

public class PanGroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> implements LoadMoreModule {

    public PanGroupAdapter(@Nullable List<GroupBean> data) {
        super(R.layout.item_pan_group, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GroupBean item) {
        // An empty or null remark falls back to the group's own name.
        String name = TextUtils.isEmpty(item.getGroup_name_remark()) ? item.getGroup_name() : item.getGroup_name_remark();
        helper.setText(R.id.tv_list_name, name);

        // The default portrait shows while the avatar loads and also when it fails, with the round
        // options from GlideUtil.
        Glide.with(getContext()).load(item.getAvatar()).apply(
                GlideUtil.getInstance().getRoundOptions().placeholder(R.drawable.ic_default_portrait).error(R.drawable.ic_default_portrait)).into((ImageView) helper.getView(R.id.img_list_user));
    }

}
