/*
 * Binds one recommended-teacher row. The action button's visibility, text, background and text
 * colour depend on whether the row is the signed-in user and on the two follow flags in
 * friend_ship. Name, company, position and a rounded avatar are then filled in. The flags are read
 * at bind time, so a row shows changes made to its bean once it is rebound.
 */
package com.obvolor.shijincollege.ui.main.circle.attend;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述：推荐名师列表
 */
public class RecommendTeacherAdapter extends BaseQuickAdapter<GoodSpeakerBean, BaseViewHolder>
        implements LoadMoreModule {

    public RecommendTeacherAdapter(@Nullable List<GoodSpeakerBean> data) {
        super(R.layout.item_recommend_teacher, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, GoodSpeakerBean bean) {
        // Checks run in order: the signed-in user's row hides the button whatever the flags say,
        // and the mutual case has to come before the single-flag ones.
        if (bean.getUid() == UserUtil.getInstance().getUid()) {
            baseViewHolder.setGone(R.id.btn_list_ok, true);
        } else if (bean.getFriend_ship().getIs_attention_he() == 1 && bean.getFriend_ship().getIs_attention_me() == 1) {
            // Each visible branch calls setGone(false) again, because a recycled holder may still
            // be hidden from an earlier bind of the signed-in user's row.
            baseViewHolder.setGone(R.id.btn_list_ok, false);
            baseViewHolder.setText(R.id.btn_list_ok, R.string.my_attention_both);//已互相关注
            baseViewHolder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey_pic);  //灰色
            baseViewHolder.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);
        } else if (bean.getFriend_ship().getIs_attention_he() == 1) {
            baseViewHolder.setGone(R.id.btn_list_ok, false);
            baseViewHolder.setText(R.id.btn_list_ok, R.string.my_attention_once);//关注
            baseViewHolder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey_pic); //灰色
            baseViewHolder.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);
        } else if (bean.getFriend_ship().getIs_attention_me() == 1) {
            baseViewHolder.setGone(R.id.btn_list_ok, false);
            baseViewHolder.setText(R.id.btn_list_ok, R.string.friend_info_add_attention_too);//关注
            baseViewHolder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_pic_common_blue); //蓝色
            baseViewHolder.setTextColorRes(R.id.btn_list_ok, R.color.txt_ffffff);
        } else {
            baseViewHolder.setGone(R.id.btn_list_ok, false);
            baseViewHolder.setText(R.id.btn_list_ok, R.string.friend_info_add_attention);//关注
            baseViewHolder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_pic_common_blue); //蓝色
            baseViewHolder.setTextColorRes(R.id.btn_list_ok, R.color.txt_ffffff);
        }
        baseViewHolder.setText(R.id.tv_list_name, bean.getTruename());
        baseViewHolder.setText(R.id.tv_list_company, bean.getCompany());
        baseViewHolder.setText(R.id.tv_list_work, bean.getPosition());

        // The default portrait shows while the avatar loads and also if loading fails.
        Glide.with(getContext()).load(bean.getHead_img())
                .apply(GlideUtil.getInstance().getRoundOptions()
                        .placeholder(R.drawable.ic_default_portrait)
                        .error(R.drawable.ic_default_portrait))
                .into((ImageView) baseViewHolder.getView(R.id.img_list_user));
    }

}
