/*
 * Binds device rows for a load-more-capable list; every row shows the same fixed name and status
 * texts, whatever FriendBean is passed in, and LoadMoreModule gives the fragment a footer.
 */
package com.obvolor.shijincollege.ui.charge.institutionalDetail.device;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 医院设备
 */
public class InstitutionalDeviceAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule  {
    public InstitutionalDeviceAdapter(@Nullable List<FriendBean> data) {
        // Each row inflates item_institutional_device_list.
        super(R.layout.item_institutional_device_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FriendBean item) {
        holder.setText(R.id.tv_name, "设备名称：星河康复中心-手术室1");
        holder.setText(R.id.tv_status, "手术示教会议中");
    }
}
