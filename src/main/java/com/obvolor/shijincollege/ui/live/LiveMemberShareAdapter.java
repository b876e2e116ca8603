/*
 * Binds each FriendBean to a row of the member share list, showing the name, a role label, the
 * avatar and a share icon. The role label depends on meetingBean, which may be null, and the share
 * icon on the member's device type.
 */
package com.obvolor.shijincollege.ui.live;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.enums.DeviceTypeEnum;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LiveMemberShareAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
    public MeetingBean meetingBean;

    public LiveMemberShareAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_video_meeting_member_share, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FriendBean item) {
        helper.setText(R.id.tv_member_username, item.getMaybeTrueName());
        // The share icon is always hidden on the current user's row; for others it shows only when
        // the device type can share a screen.
        if (item.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            helper.setGone(R.id.img_member_share, true);
        } else {
            helper.setGone(R.id.img_member_share, !DeviceTypeEnum.canShareScreen(item.getDeviceType()));
        }
        String typeStr;
        // The creator is labelled as creator only while someone else is the new host; whoever is
        // the new host gets the host label, everyone else the attendee label.
        if (meetingBean != null) {
            if (item.getFriendBeanId() == meetingBean.getMemberid() &&
                    item.getFriendBeanId() != meetingBean.getNewhost_memberid()) {
                typeStr = ResUtil.getString(R.string.meeting_main_type_creater);
            } else if (item.getFriendBeanId() == meetingBean.getNewhost_memberid()) {
                typeStr = ResUtil.getString(R.string.meeting_main_type_host);
            } else {
                typeStr = ResUtil.getString(R.string.meeting_main_type_meeting);
            }
        } else {
            typeStr = ResUtil.getString(R.string.meeting_main_type_meeting);
        }
        // The current user's row gets the suffix ",我" after the role label.
        helper.setText(R.id.tv_member_type,
                item.getFriendBeanId() == UserUtil.getInstance().getUid() ? typeStr + ",我" : typeStr);
        Glide.with(getContext())
                .load(item.getHead_img())
                .apply(GlideUtil.getInstance().getRoundOptions()
                        .placeholder(R.drawable.ic_default_portrait)
                        .error(R.drawable.ic_default_portrait))
                .into((ImageView) helper.getView(R.id.img_member_icon));
    }

    /**
     * Only stores the bean; rows already bound keep their role labels until they are bound again.
     */
    public void setMeetingBean(MeetingBean meetingBean) {
        this.meetingBean = meetingBean;
    }
}
