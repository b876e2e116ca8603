/*
 * Binds each followed account to a row: the button label follows is_attention, and the name and
 * round avatar come from the bean. Implementing LoadMoreModule gives the adapter the load-more
 * module that the screen uses for paging.
 */
package com.obvolor.shijincollege.ui.member.myattention;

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

public class MyAttentionAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {
    public MyAttentionAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_my_attention, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, FriendBean item) {

        if (item.is_attention == 1) {//标记已关注
            baseViewHolder.setText(R.id.btn_list_ok, R.string.my_attention_both);
        } else {
            // Any value other than 1 gets the one-way label.
            baseViewHolder.setText(R.id.btn_list_ok, R.string.my_attention_once);
        }
        // Style and enabled state are set on every bind, so a recycled row never keeps another
        // row's look.
        baseViewHolder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey);
        baseViewHolder.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);
        baseViewHolder.setEnabled(R.id.btn_list_ok, true);

        baseViewHolder.setText(R.id.tv_list_name, item.getUsername());
        // The default portrait shows while loading and again if the image fails; the cast is
        // needed because placeholder returns a base options type.
        Glide.with(getContext()).load(item.head_img).apply(((RequestOptions) GlideUtil.getInstance().getRoundOptions().placeholder(R.drawable.ic_default_portrait)).error(R.drawable.ic_default_portrait)).into((ImageView) baseViewHolder.getView(R.id.img_list_user));

    }
}
