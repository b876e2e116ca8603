/*
 * Binds the rows of a load-more-capable list: every row gets the same fixed texts for name,
 * device, date and duration, whatever FriendBean is passed in, plus a round-cropped avatar from a
 * bundled drawable. Implementing LoadMoreModule gives the hosting fragment a footer through
 * getLoadMoreModule().
 */
package com.obvolor.shijincollege.ui.charge.institutionalDetail.detail;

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

/**
 * 医院详情列表
 */
public class InstitutionalDetailAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule  {
    public InstitutionalDetailAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_institutional_detail_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FriendBean item) {
        holder.setText(R.id.tv_name, "远程视角");
        holder.setText(R.id.tv_device_name, "设备:星河康复中心-手术室1");
        holder.setText(R.id.tv_date, "今天 8:00-12:42");
        holder.setText(R.id.tv_duration, "-4小时42分");
        // Glide, tied to the adapter's context, loads the local drawable with GlideUtil's round
        // options into img_icon.
        Glide.with(getContext()).load(R.drawable.ic_head_group_chat).apply(GlideUtil.getInstance().getRoundOptions()).into((ImageView) holder.getView(R.id.img_icon));
    }
}
