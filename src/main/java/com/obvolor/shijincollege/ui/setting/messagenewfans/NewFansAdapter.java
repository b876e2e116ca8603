/*
 * Binds each new-follower message to a row showing the sender's name, avatar and one action button
 * whose label and style depend on the two relationship flags. Implementing LoadMoreModule gives
 * the adapter the load-more footer that the activity drives from its observer. Click handling for
 * the button lives in the activity.
 */
package com.obvolor.shijincollege.ui.setting.messagenewfans;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FansMessageBean;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewFansAdapter extends BaseQuickAdapter<SettingMessageBean<FansMessageBean>, BaseViewHolder> implements LoadMoreModule {
    /**
     * The list passed in becomes the adapter's data. The activity passes fansLiveData's list.
     */
    public NewFansAdapter(@Nullable List<SettingMessageBean<FansMessageBean>> data) {
        super(R.layout.item_new_fans, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SettingMessageBean<FansMessageBean> messageBean) {
        FansMessageBean fansBean = messageBean.getParams();
        // Rows missing params, member info or relationship are skipped, and none of their views
        // are bound.
        if (fansBean == null || fansBean.getMember_info() == null || fansBean.getRelationship() == null) {
            return;
        }
        // Four cases are checked in order. Both flags at 1 gives a grey mutual label. Only
        // is_attention_he at 1 gives a grey following label. Only is_attention_me at 1 gives a
        // blue follow-back button. Neither gives a blue follow button. Each branch calls
        // setGone(false), so the button is visible in all four.
        if (fansBean.getRelationship().getIs_attention_he() == 1 && fansBean.getRelationship().getIs_attention_me() == 1) {
            helper.setGone(R.id.btn_list_ok,false);
            helper.setText(R.id.btn_list_ok, R.string.my_attention_both);
            helper.setBackgroundResource(R.id.btn_list_ok,R.drawable.btn_hollow_grey);
            helper.setTextColorRes(R.id.btn_list_ok,R.color.txt_black);
        } else if (fansBean.getRelationship().getIs_attention_he() == 1) {
            helper.setGone(R.id.btn_list_ok,false);
            helper.setText(R.id.btn_list_ok, R.string.my_attention_once);
            helper.setBackgroundResource(R.id.btn_list_ok,R.drawable.btn_hollow_grey);
            helper.setTextColorRes(R.id.btn_list_ok,R.color.txt_black);
        } else if (fansBean.getRelationship().getIs_attention_me() == 1) {
            helper.setGone(R.id.btn_list_ok,false);
            helper.setText(R.id.btn_list_ok, R.string.friend_info_add_attention_too);
            helper.setBackgroundResource(R.id.btn_list_ok,R.drawable.btn_common_blue);
            helper.setTextColorRes(R.id.btn_list_ok,R.color.txt_ffffff);
        } else {
            helper.setGone(R.id.btn_list_ok,false);
            helper.setText(R.id.btn_list_ok, R.string.friend_info_add_attention);
            helper.setBackgroundResource(R.id.btn_list_ok,R.drawable.btn_common_blue);
            helper.setTextColorRes(R.id.btn_list_ok,R.color.txt_ffffff);
        }

        helper.setText(R.id.tv_list_name, fansBean.getMember_info().getUsername());
        // Loads the avatar with GlideUtil's round options. The default portrait shows while
        // loading and when loading fails.
        Glide.with(getContext()).load(fansBean.getMember_info().getHead_img())
                .apply(GlideUtil.getInstance().getRoundOptions()
                        .placeholder(R.drawable.ic_default_portrait)
                        .error(R.drawable.ic_default_portrait))
                .into((ImageView) helper.getView(R.id.img_list_user));

    }
}
