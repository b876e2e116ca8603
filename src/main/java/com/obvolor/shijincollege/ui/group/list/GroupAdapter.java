/*
 * Renders each group as one row of item_group: the label is the remark when it is non-empty,
 * otherwise the group name, followed by the member count. The avatar is loaded with Glide using
 * the shared round options, with the default portrait as placeholder and error image. Implementing
 * LoadMoreModule gives the hosting list a paging footer through getLoadMoreModule().
 */
package com.obvolor.shijincollege.ui.group.list;

import android.text.TextUtils;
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

public class GroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> implements LoadMoreModule {
    public GroupAdapter(@Nullable List<GroupBean> data) {
        super(R.layout.item_group, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GroupBean item) {
        //当group_name_remark不为空时，显示remark,否则显示group_name
        String name = TextUtils.isEmpty(item.getGroup_name_remark()) ? item.getGroup_name() : item.getGroup_name_remark();
        // A group named "Study" with 12 members shows as "Study(12)"; a null count would print as
        // "null".
        helper.setText(R.id.tv_list_name,name + "(" + item.getMember_count() + ")");
        // Glide is tied to the adapter's context, so requests stop with that context's lifecycle.
        Glide.with(getContext()).load(item.getAvatar())
                .apply(((RequestOptions) GlideUtil.getInstance().getRoundOptions()
                        .placeholder(R.drawable.ic_default_portrait))
                        .error(R.drawable.ic_default_portrait))
                .into((ImageView) helper.getView(R.id.img_list_user));
    }
}
