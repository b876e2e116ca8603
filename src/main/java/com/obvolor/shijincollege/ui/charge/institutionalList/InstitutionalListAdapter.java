/*
 * Binds each FriendBean row of the institutional list into item_institutional_list. Implementing
 * LoadMoreModule lets the activity call getLoadMoreModule() for its paging footer.
 */
package com.obvolor.shijincollege.ui.charge.institutionalList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InstitutionalListAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule{


    public InstitutionalListAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_institutional_list, data);

    }

    @Override
    public void convert(@NotNull BaseViewHolder vh, FriendBean item) {
        // Writes fixed strings to the tv_name, tv_time, tv_count and tv_hour views of every row;
        // item is not read.
        vh.setText(R.id.tv_name,"测试机构");
        vh.setText(R.id.tv_time ,"04-23 08:02 启用");
        vh.setText(R.id.tv_count,"设备 12台");
        vh.setText(R.id.tv_hour,"300h");
    }
}
