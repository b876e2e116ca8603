/*
 * Binds each GroupBean to an item_my_circle row. The row shows the group name, the member count
 * after the "成员 " label, the content and a round avatar loaded with Glide. It implements
 * LoadMoreModule so the activity can use getLoadMoreModule for paging.
 */
package com.obvolor.shijincollege.ui.circle.mycircle;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyCircleAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> implements LoadMoreModule {
    public MyCircleAdapter(@Nullable List<GroupBean> data) {
        super(R.layout.item_my_circle, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GroupBean bean) {
        holder.setText(R.id.tv_list_name, bean.getGroup_name());
        // The count is joined to the label as text, for example "成员 12".
        holder.setText(R.id.tv_list_count, "成员 " + bean.getMember_count());
        holder.setText(R.id.tv_list_content, bean.getContent());
        // Uses GlideUtil's round options, with the default portrait shown while the avatar loads
        // and if it fails to load.
        Glide.with(getContext()).load(bean.getAvatar())
                .apply(((RequestOptions) GlideUtil.getInstance().getRoundOptions()
                        .placeholder(R.drawable.ic_default_portrait)).error(R.drawable.ic_default_portrait))
                .into((ImageView) holder.getView(R.id.img_list_user));
    }
}
