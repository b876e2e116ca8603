/*
 * Binds one hot-group row. The name, member count and description come straight from the bean. The
 * in_group value picks the action button's text, background, text colour and whether it can be
 * pressed. The avatar is loaded with Glide using rounded options and a default portrait.
 */
package com.obvolor.shijincollege.ui.main.circle.moments;

import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述：热门朋友圈列表
 */
public class CircleHotMomentAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder>
        implements LoadMoreModule {

    public CircleHotMomentAdapter(@Nullable List<GroupBean> data) {
        super(R.layout.item_circle_hot_moment, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, GroupBean bean) {
        baseViewHolder.setText(R.id.tv_list_name, bean.getGroup_name());
        // Prefixes the count, so 12 members shows as "成员 12".
        baseViewHolder.setText(R.id.tv_list_count, "成员 " + bean.getMember_count());
        baseViewHolder.setText(R.id.tv_list_content, bean.getContent());
        // in_group 0 and 3 show an enabled join button, 1 shows the group-chat button and 2 shows
        // a disabled joined button. Any other value leaves the button as the holder last had it.
        switch (bean.getIn_group()) {
            case 0:
            case 3:
                baseViewHolder.setText(R.id.btn_list_ok, R.string.circle_moments_join);
                baseViewHolder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_common_blue);
                baseViewHolder.setTextColorRes(R.id.btn_list_ok, R.color.txt_ffffff);
                baseViewHolder.setEnabled(R.id.btn_list_ok, true);
                break;
            case 1:
                baseViewHolder.setText(R.id.btn_list_ok, R.string.find_group_chat);
                baseViewHolder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey);
                // A colour state list rather than a single colour, so the text colour can follow
                // the button's state.
                ColorStateList colorStateListApply = ResUtil.getColorStateList(R.color.btn_text_color);
                // Applied only when the resource resolves; otherwise the text colour stays as it
                // was.
                if (colorStateListApply != null) {
                    ((Button) baseViewHolder.getView(R.id.btn_list_ok)).setTextColor(colorStateListApply);
                }
                baseViewHolder.setEnabled(R.id.btn_list_ok, true);
                break;
            case 2:
                baseViewHolder.setText(R.id.btn_list_ok, R.string.find_group_joined);
                baseViewHolder.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_common_blue);
                baseViewHolder.setTextColorRes(R.id.btn_list_ok, R.color.txt_ffffff);
                // A disabled button takes no taps, so a joined group can't be joined again from
                // this row.
                baseViewHolder.setEnabled(R.id.btn_list_ok, false);
                break;
        }

        Glide.with(getContext()).load(bean.getAvatar())
                .apply(GlideUtil.getInstance().getRoundOptions()
                        .placeholder(R.drawable.ic_default_portrait)
                        .error(R.drawable.ic_default_portrait))
                .into((ImageView) baseViewHolder.getView(R.id.img_list_user));
    }
}
