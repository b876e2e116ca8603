/*
 * Binds the friend list, where header rows and friend rows share one adapter. The constructor maps
 * each item type to its own layout, and convert fills a header row with the item's py text or a
 * friend row with the name and a rounded avatar.
 */
package com.obvolor.shijincollege.ui.main.friend;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.bean.SortStatusEnum;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FriendAdapter extends BaseMultiItemQuickAdapter<FriendBean, BaseViewHolder> {

    public FriendAdapter(@Nullable List<FriendBean> data) {
        super(data);
        // Only these two item types get a layout, and convert branches on the same constants, so
        // each FriendBean must report one of them.
        addItemType(SortStatusEnum.TYPE_CHARACTER, R.layout.item_meeting_member_character);
        addItemType(SortStatusEnum.TYPE_DATA, R.layout.item_meeting_member);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FriendBean item) {
        if (item.getItemType() == SortStatusEnum.TYPE_CHARACTER) {
            helper.setText(R.id.tv_character,item.getPy());
        } else {
            // The member layout also carries a checkbox and a confirm button; both are hidden so
            // the row shows only the name and avatar.
            helper.setGone(R.id.cb_member,true);
            helper.setGone(R.id.btn_member_list_ok,true);
            helper.setText(R.id.tv_member_name,item.getUsername());
            Glide.with(getContext()).load(item.head_img).apply(GlideUtil.getInstance().getRoundOptions()).into((ImageView) helper.getView(R.id.img_member_user));
        }
    }
}
