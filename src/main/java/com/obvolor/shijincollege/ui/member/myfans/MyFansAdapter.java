/*
 * Binds each fan to a row with a name, a round avatar and one follow button whose look depends on
 * is_attention. It implements LoadMoreModule so that the activity can use getLoadMoreModule for
 * paging.
 */
package com.obvolor.shijincollege.ui.member.myfans;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyFansAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {

    public MyFansAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_my_fans, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FriendBean friendBean) {
        // A value of 1 gives the grey hollow button with the mutual label and black text; any
        // other value gives the blue button with the add label and white text. Both branches set
        // text, background, colour and enabled state because row views are recycled, and a
        // property left unset would carry over from the previous row. The button stays enabled in
        // both cases so the activity can handle both follow and unfollow taps.
        if (friendBean.is_attention==1) {
            holder.setText(R.id.btn_list_ok, R.string.my_attention_both);
            holder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey);
            holder.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);
            holder.setEnabled(R.id.btn_list_ok, true);
        }else {
            holder.setText(R.id.btn_list_ok, R.string.new_fans_list_ok_add);
            holder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_common_blue);
            holder.setTextColorRes(R.id.btn_list_ok, R.color.txt_ffffff);
            holder.setEnabled(R.id.btn_list_ok, true);
        }
        holder.setText(R.id.tv_list_name, friendBean.getUsername());

        // Loads head_img with the round options, showing the default portrait while loading and if
        // loading fails.
        Glide.with(getContext())
                .load(friendBean.head_img)
                .apply(((RequestOptions) GlideUtil.getInstance().getRoundOptions().
                        placeholder(R.drawable.ic_default_portrait))
                        .error(R.drawable.ic_default_portrait))
                .into((ImageView) holder.getView(R.id.img_list_user));
    }
}
