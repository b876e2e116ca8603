/*
 * Binds rows that show only a member's name and round avatar, with no role, device or network
 * state.
 */
package com.obvolor.shijincollege.ui.live;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LiveMemberNoClassAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
    public LiveMemberNoClassAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_video_meeting_member_no_class, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FriendBean item) {
        // Only the display name is set; no hardware name is appended, unlike the other member
        // lists.
        holder.setText(R.id.tv_member_username, item.getMaybeTrueName());

        // The default portrait is shown while the avatar loads and when it fails.
        Glide.with(getContext())
                .load(item.getHead_img())
                .apply(GlideUtil.getInstance().getRoundOptions()
                        .placeholder(R.drawable.ic_default_portrait)
                        .error(R.drawable.ic_default_portrait))
                .into((ImageView) holder.getView(R.id.img_member_icon));
    }
}
