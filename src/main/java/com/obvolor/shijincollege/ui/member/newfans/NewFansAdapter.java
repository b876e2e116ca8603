/*
 * Binds each FriendBean to a row with a name, a round avatar and an action button. Implementing
 * LoadMoreModule gives the adapter the load-more module that the activity uses for paging.
 */
package com.obvolor.shijincollege.ui.member.newfans;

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

public class NewFansAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {

    public NewFansAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_new_fans, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FriendBean item) {
        // is_attention equal to 1 gives a grey, disabled button with the ok text. Any other value
        // gives a blue, enabled button with the add text, so only rows not yet marked can be
        // tapped.
        if (item.is_attention == 1) {
            holder.setText(R.id.btn_list_ok, R.string.new_fans_list_ok);
            holder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey);
            holder.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);
            holder.setEnabled(R.id.btn_list_ok, false);
        } else {
            holder.setText(R.id.btn_list_ok, R.string.new_fans_list_ok_add);
            holder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_pic_common_blue);
            holder.setTextColorRes(R.id.btn_list_ok, R.color.txt_ffffff);
            holder.setEnabled(R.id.btn_list_ok, true);
        }
        holder.setText(R.id.tv_list_name, item.getUsername());
        // The avatar comes from head_img and is loaded with the shared round options into the
        // row's image view.
        Glide.with(getContext())
                .load(item.head_img)
                .apply(GlideUtil.getInstance().getRoundOptions())
                .into((ImageView) holder.getView(R.id.img_list_user));
    }
}
