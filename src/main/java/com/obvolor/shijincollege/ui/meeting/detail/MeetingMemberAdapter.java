/*
 * Shows each FriendBean in a list as a round avatar. Each item's head_img URL gets a fixed query
 * suffix, and Glide loads it with the app's round options into img_list_head.
 */
package com.obvolor.shijincollege.ui.meeting.detail;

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

public class MeetingMemberAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
    /**
     * The list may be null, as the annotation allows; every row uses the
     * item_meeting_detail_flow_head layout.
     */
    public MeetingMemberAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_meeting_detail_flow_head, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FriendBean item) {
        Glide.with(getContext()).load(item.head_img + "?imageView2/0/w/100").apply(GlideUtil.getInstance().getRoundOptions()).into((ImageView) helper.getView(R.id.img_list_head));
    }
}
