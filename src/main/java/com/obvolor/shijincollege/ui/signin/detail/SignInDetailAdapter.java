/*
 * Binds each points record to a row of the sign-in detail list, showing its remark, creation time
 * and points. Implementing LoadMoreModule gives the adapter the library's load-more footer, which
 * the activity controls.
 */
package com.obvolor.shijincollege.ui.signin.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.PointBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SignInDetailAdapter extends BaseQuickAdapter<PointBean, BaseViewHolder> implements LoadMoreModule {

    public SignInDetailAdapter(@Nullable List<PointBean> data) {
        super(R.layout.item_sign_in_detail, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, PointBean bean) {
        holder.setText(R.id.tv_point_title, bean.getRemark());
        holder.setText(R.id.tv_point_date, bean.getCreate_time());
        // The points get a leading plus sign, so a value of 5 shows as "+5".
        holder.setText(R.id.tv_point_num, "+" + bean.getPoints());
    }
}
