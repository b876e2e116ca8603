/*
 * Binds each GroupBean to a list row showing avatar, name with member count, and an action button
 * whose text, style and enabled state follow the group's in_group value. It also implements the
 * library's LoadMoreModule interface.
 */
package com.obvolor.shijincollege.ui.group.findgroup;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FindGroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> implements LoadMoreModule {
    public FindGroupAdapter(@Nullable List<GroupBean> data) {
        super(R.layout.item_find_group, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GroupBean item) {
        // For example, a group named "Math" with 12 members shows as "Math(12)".
        helper.setText(R.id.tv_list_name, item.getGroup_name() + "(" + item.getMember_count() + ")");
        // Status 0 or 3 shows an enabled blue join button. Status 2 shows a blue "joined" label
        // that can't be tapped. Status 1 shows an enabled grey hollow chat button.
        // FindGroupActivity branches on the same values when the button is clicked.
        switch (item.getIn_group()){
            case 0:
            case 3:
                helper.setText(R.id.btn_list_ok, R.string.find_group_join);
                helper.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_common_blue);
                helper.setTextColorRes(R.id.btn_list_ok, R.color.txt_ffffff);
                helper.setEnabled(R.id.btn_list_ok, true);
                break;
            case 2:
                helper.setText(R.id.btn_list_ok, R.string.find_group_joined);
                helper.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_common_blue);
                helper.setTextColorRes(R.id.btn_list_ok, R.color.txt_ffffff);
                helper.setEnabled(R.id.btn_list_ok, false);
                break;
            case 1:
                helper.setText(R.id.btn_list_ok, R.string.find_group_chat);
                helper.setBackgroundResource(R.id.btn_list_ok, R.drawable.btn_hollow_grey);
                helper.setTextColorRes(R.id.btn_list_ok, R.color.txt_black);
                helper.setEnabled(R.id.btn_list_ok, true);
                break;
        }
        // Loads the avatar with rounded options, showing the default portrait while loading and if
        // loading fails.
        Glide.with(getContext())
                .load(item.getAvatar())
                .apply(GlideUtil.getInstance().getRoundOptions()
                        .placeholder(R.drawable.ic_default_portrait).error(R.drawable.ic_default_portrait))
                .into((ImageView) helper.getView(R.id.img_list_user));

    }
}
