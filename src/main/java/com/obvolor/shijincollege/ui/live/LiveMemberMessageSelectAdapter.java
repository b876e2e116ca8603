/*
 * Binds rows for picking members, showing each member's name, a round avatar and a role label. The
 * label is the host label for hostId and the meeting label for any member whose id appears in
 * inviteList. Every other member gets the watch label. hostId and inviteList are read on each
 * bind, so rows reflect their values only after being bound again.
 */
package com.obvolor.shijincollege.ui.live;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LiveMemberMessageSelectAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

    public boolean isAdmin;
    /**
     * Stays 0 until setHostId is called, so any member with id 0 would get the host label.
     */
    public int hostId;
    /**
     * Starts empty so the invite scan works before setInviteList is called.
     */
    public ArrayList<FriendBean> inviteList = new ArrayList<>();

    public LiveMemberMessageSelectAdapter(@Nullable List<FriendBean> data, boolean isAdmin) {
        super(R.layout.item_video_meeting_member_message_select, data);
        this.isAdmin = isAdmin;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FriendBean item) {
        holder.setText(R.id.tv_member_username, item.getMaybeTrueName());
        // The watch label is set first on every bind so a reused holder never keeps another
        // member's label.
        holder.setText(R.id.tv_member_type, R.string.meeting_main_type_watch);
        //不是主讲人时，受邀的成员显示为参会
        if (item.getFriendBeanId() != hostId) {
            // Linear scan matching by id, stopping at the first match; its cost per row grows with
            // the invite list.
            for (FriendBean friendBean : inviteList) {
                if (friendBean.getFriendBeanId() == item.getFriendBeanId()) {
                    holder.setText(R.id.tv_member_type, R.string.meeting_main_type_meeting);
                    break;
                }
            }
        } else {
            // The host label takes precedence even if the host is also in the invite list.
            holder.setText(R.id.tv_member_type, R.string.meeting_main_type_host);
        }

        // The avatar is round, with the default portrait shown while loading and on failure.
        Glide.with(getContext())
                .load(item.getHead_img())
                .apply(GlideUtil.getInstance().getRoundOptions()
                        .placeholder(R.drawable.ic_default_portrait)
                        .error(R.drawable.ic_default_portrait))
                .into((ImageView) holder.getView(R.id.img_member_icon));
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public void setInviteList(ArrayList<FriendBean> inviteList) {
        // Replaces the list with the caller's own list object.
        this.inviteList = inviteList;
    }
}
