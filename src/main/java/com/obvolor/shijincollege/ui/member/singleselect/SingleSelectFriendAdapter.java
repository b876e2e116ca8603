/*
 * Renders the friend list with two row layouts: letter header rows showing getPy, and friend rows
 * showing a name and a rounded avatar. The item type of each FriendBean picks which layout,
 * registered in the constructor, is used.
 */
package com.obvolor.shijincollege.ui.member.singleselect;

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

/**
 * 类描述:单选好友列表 Adapter
 */
public class SingleSelectFriendAdapter extends BaseMultiItemQuickAdapter<FriendBean, BaseViewHolder> {

    /**
     * Chooses between getMaybeTrueName and getUsername; the setter only stores it, so rows already
     * bound are not redrawn.
     */
    public boolean isFirstTrueName;

    public SingleSelectFriendAdapter(@Nullable List<FriendBean> data) {
        super(data);
        this.addItemType(SortStatusEnum.TYPE_CHARACTER, R.layout.item_meeting_member_character);
        this.addItemType(SortStatusEnum.TYPE_DATA, R.layout.item_meeting_member);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FriendBean item) {
        if (item.getItemType() == SortStatusEnum.TYPE_CHARACTER) {
            helper.setText(R.id.tv_character, item.getPy());
        } else {
            // The shared item_meeting_member layout has a checkbox and a button; both are hidden
            // because this list selects by tapping the row.
            helper.setGone(R.id.cb_member, true);
            helper.setGone(R.id.btn_member_list_ok, true);
            helper.setText(R.id.tv_member_name,isFirstTrueName ? item.getMaybeTrueName() : item.getUsername() );
            // Loads head_img with the rounded options from GlideUtil into the row's avatar view.
            Glide.with(getContext()).load(item.head_img).
                    apply(GlideUtil.getInstance().getRoundOptions()).
                    into((ImageView) helper.getView(R.id.img_member_user));
        }
    }

    public void setFirstTrueName(boolean firstTrueName) {
        isFirstTrueName = firstTrueName;
    }
}
