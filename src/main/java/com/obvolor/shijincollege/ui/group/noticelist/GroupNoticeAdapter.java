/*
 * Binds each group notice to an item_group_notice row in a list that can page in more rows through
 * the load-more module, showing content, author name, update time and at most one thumbnail.
 */
package com.obvolor.shijincollege.ui.group.noticelist;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GroupNoticeBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupNoticeAdapter extends BaseQuickAdapter<GroupNoticeBean, BaseViewHolder> implements LoadMoreModule {

    public GroupNoticeAdapter(@Nullable List<GroupNoticeBean> data) {
        super(R.layout.item_group_notice, data);
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, GroupNoticeBean item) {
        holder.setText(R.id.tv_list_content, item.getContent());
        holder.setText(R.id.tv_list_name, item.getUsername());
        // update_time is read as seconds and multiplied by 1000L to get milliseconds in long
        // arithmetic (90 becomes 90000), then formatted to the minute.
        holder.setText(R.id.tv_list_date, TimeUtil.longToString(item.getUpdate_time()*1000L, "yyyy-MM-dd HH:mm"));
        // Only the first image is used. The view is hidden when the list is null or empty, or when
        // its first entry is empty, and shown again for recycled rows that do have one.
        if (item.getImgs()!=null&&item.getImgs().size()>0&&!TextUtils.isEmpty(item.getImgs().get(0))){
            holder.setGone(R.id.img_list,false);
            Glide.with(getContext())
                    .load(item.getImgs().get(0))
                    .apply(GlideUtil.getInstance().getNormalOptions())
                    .into((ImageView) holder.getView(R.id.img_list));
        }else {
            holder.setGone(R.id.img_list,true);
        }
    }
}
