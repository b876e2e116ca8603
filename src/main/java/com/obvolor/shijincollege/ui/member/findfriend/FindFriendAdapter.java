/*
 * Binds search results to rows that show the name, a round avatar and a follow button. convert
 * hides the button on the user's own entry. For everyone else it picks the button's text,
 * background and text color from the two follow flags. Because of this, the activity only has to
 * change is_attention_he and refresh the LiveData for the button to change.
 */
package com.obvolor.shijincollege.ui.member.findfriend;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FindFriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The data list may be the LiveData's list shared with the activity, so changes to it appear
     * after a notify.
     */
    public FindFriendAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_find_friend, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, FriendBean friendBean) {
        // The user's own account gets no follow button.
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            baseViewHolder.setGone(R.id.btn_list_ok, true);
        } else {
            /**
             *
             * 我关注他  他关注我
             * yes      yes
             * 已关注，取消关注，灰框黑字
             * yes      no
             * 已关注，取消关注，灰框黑字
             * no       yes
             * 加关注，蓝底白字
             * no      no
             * 加关注，蓝底白字
             */
            if (friendBean.is_attention_he == 1) {
                // Both cases where the user already follows use the grey hollow style. Only the
                // text differs, between a mutual follow and a one-way follow.
                if (friendBean.is_attention_me == 1) {
                    // Each branch sets gone to false because a recycled holder may come from the
                    // user's own row, where the button was hidden.
                    baseViewHolder.setGone(R.id.btn_list_ok, false);
                    baseViewHolder.setText(R.id.btn_list_ok, R.string.my_attention_both);
                    baseViewHolder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey);
                    baseViewHolder.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);
                } else {
                    baseViewHolder.setGone(R.id.btn_list_ok, false);
                    baseViewHolder.setText(R.id.btn_list_ok, R.string.my_attention_once);
                    baseViewHolder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey);
                    baseViewHolder.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);
                }
            } else {
                // Unfollowed people get the blue filled button. The text depends on whether they
                // follow back: for example, he=0 and me=1 gives friend_info_add_attention_too.
                if (friendBean.is_attention_me == 1) {
                    baseViewHolder.setGone(R.id.btn_list_ok, false);
                    baseViewHolder.setText(R.id.btn_list_ok, R.string.friend_info_add_attention_too);
                    baseViewHolder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_common_blue);
                    baseViewHolder.setTextColorRes(R.id.btn_list_ok, R.color.txt_ffffff);
                } else {
                    baseViewHolder.setGone(R.id.btn_list_ok, false);
                    baseViewHolder.setText(R.id.btn_list_ok, R.string.friend_info_add_attention);
                    baseViewHolder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_common_blue);
                    baseViewHolder.setTextColorRes(R.id.btn_list_ok, R.color.txt_ffffff);
                }
            }
        }

        baseViewHolder.setText(R.id.tv_list_name, friendBean.getUsername());
        // Both the placeholder and the error image are the default portrait, so a failed load
        // still shows an image.
        Glide.with(getContext()).load(friendBean.head_img)
                .apply(GlideUtil.getInstance().getRoundOptions().placeholder(R.drawable.ic_default_portrait).error(R.drawable.ic_default_portrait))
                .into((ImageView) baseViewHolder.getView(R.id.img_list_user));
    }
}
