/*
 * Binds each GroupBean into a group list row, showing its name with a leading # and, when present,
 * its remark in parentheses.
 */
package com.obvolor.shijincollege.ui.circle.release;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GroupBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CircleReleaseGroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {
    public CircleReleaseGroupAdapter(@Nullable List<GroupBean> data) {
        super(R.layout.item_circle_release_group, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GroupBean item) {
        holder.setText(R.id.tv_content, "#" + item.getGroup_name());
        // An empty or null remark hides the remark view; otherwise the view is made visible again,
        // since a recycled row may have hidden it for an earlier item.
        if (TextUtils.isEmpty(item.getGroup_name_remark())) {
            holder.setGone(R.id.tv_remark, true);
        } else {
            holder.setVisible(R.id.tv_remark, true);
            holder.setText(R.id.tv_remark, "(" + item.getGroup_name_remark() + ")");
        }

    }
}
