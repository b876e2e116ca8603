/*
 * Binds the member list rows with a name, a role label, microphone, camera and deaf icons, an
 * avatar and a network-quality indicator. The role comes from meetingBean. The creator is labelled
 * as creator unless they are the current host, and the current host gets a highlighted label.
 * Everyone else, and every member while meetingBean is null, gets the plain member label. Whether
 * the network indicator is shown depends on the member's microphone and camera, on whether they
 * are the screen sharer, and on the quality data available for them.
 */
package com.obvolor.shijincollege.ui.live;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.NetworkView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *     --------------
 *     成员列表适配器
 *     --------------
 */
public class LiveMemberClassAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
    /**
     * May be null, in which case every row gets the plain member label; it can be set through
     * setMeetingBean or assigned directly.
     */
    public MeetingBean meetingBean; //会议信息

    public LiveMemberClassAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_video_meeting_member_class, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FriendBean item) {
        // e.g. name "Li" with hardware name "Pad" is shown as "Li(Pad)"; without a hardware name
        // only the name appears.
        if (TextUtils.isEmpty(item.getHardwareName())) {
            holder.setText(R.id.tv_member_username, item.getMaybeTrueName());
        } else {
            holder.setText(R.id.tv_member_username, item.getMaybeTrueName() + "(" + item.getHardwareName() + ")");
        }

        // The normal style is applied on every bind so a recycled holder that last showed the host
        // doesn't keep the host background and white text; only the host branch overrides it.
        holder.setBackgroundResource(R.id.tv_member_type, R.drawable.bg_meeting_list_normal);
        holder.setTextColorRes(R.id.tv_member_type, R.color.txt_838587);

        String s;
        if (meetingBean != null) {
            // A creator who is also the current host fails this test and falls through to the host
            // branch, so the host label wins.
            if (item.getFriendBeanId() == meetingBean.getMemberid() && item.getFriendBeanId() != meetingBean.getNewhost_memberid()) {
                //会议创建者且不是当前主持人
                s = ResUtil.getString(R.string.meeting_main_type_creater);
            } else if (item.getFriendBeanId() == meetingBean.getNewhost_memberid()) {
                //是主讲人
                s = ResUtil.getString(R.string.meeting_main_type_host);
                // The host label alone gets the highlighted background and white text.
                holder.setBackgroundResource(R.id.tv_member_type, R.drawable.bg_meeting_list_host);
                holder.setTextColorRes(R.id.tv_member_type, R.color.white);
            } else {
                //其他人就是普通成员
                s = ResUtil.getString(R.string.meeting_main_type_meeting);
            }
        } else {
            // Without meeting information no creator or host can be told apart, so everyone is a
            // member.
            s = ResUtil.getString(R.string.meeting_main_type_meeting);
        }

        // The local user's label gets ",我" appended, e.g. the host label followed by ",我" on the
        // user's own row.
        holder.setText(R.id.tv_member_type, item.getFriendBeanId() == UserUtil.getInstance().getUid() ? (s + ",我") : s);
        ImageView imgMicrophone = holder.getView(R.id.img_microphone);
        ImageView imgCamera = holder.getView(R.id.img_camera);
        ImageView imgDeaf = holder.getView(R.id.img_deaf);

        // Icons mirror the item's flags: open icons when microphone or camera is enabled.
        imgMicrophone.setImageResource(item.isEnableMicroPhone() ? R.drawable.ic_meeting_microphone_open : R.drawable.ic_meeting_microphone_close);
        imgCamera.setImageResource(item.isEnableCamera() ? R.drawable.ic_meeting_camera_open : R.drawable.ic_meeting_camera_close);
        // The deaf icon is reversed: when deafening is enabled the close icon is shown.
        imgDeaf.setImageResource(item.isEnableDeaf() ? R.drawable.ic_meeting_deaf_close : R.drawable.ic_meeting_deaf_open);

        // Each icon's tag holds the item's Boolean flag that matches the image just set.
        imgMicrophone.setTag(item.isEnableMicroPhone());
        imgCamera.setTag(item.isEnableCamera());
        imgDeaf.setTag(item.isEnableDeaf());

        Glide.with(getContext())
                .load(item.getHead_img())
                .apply(GlideUtil.getInstance().getHeadCircleOptions()
                        .placeholder(R.drawable.ic_default_portrait)
                        .error(R.drawable.ic_default_portrait))
                .into((ImageView) holder.getView(R.id.img_member_icon));

        // The status is fed from the item before visibility is decided, so a hidden indicator
        // still holds current data.
        NetworkView networkView = holder.getView(R.id.networkView);
        // Status comes from this member's item; the second argument is false.
        networkView.setNetworkStatus(item, false);
        // The sharer's id is held as a string, so the member's numeric id is turned into text to
        // compare, e.g. 12 matches "12"; with no sharer, any member with both microphone and
        // camera off is hidden.
        if ((!item.isEnableMicroPhone() && !item.isEnableCamera()) &&
                (TextUtils.isEmpty(LiveUtil.getInstance().getShareUserId()) || !LiveUtil.getInstance().getShareUserId().equals(item.getFriendBeanId()+"") )) {
            //麦克风和摄像头都关闭且不是分享者时，不显示网络图标
            networkView.setVisibility(View.INVISIBLE);
        } else {
            // The local user's quality comes from UserUtil instead of the item.
            if (item.getFriendBeanId() == UserUtil.getInstance().getUid()) { // 本机用户
                // Shown when at least one of the two quality values exists, hidden only when both
                // are null.
                if (UserUtil.getInstance().getQuality1() == null  && UserUtil.getInstance().getQuality2() == null){
                    //没有网络质量数据时不显示
                    networkView.setVisibility(View.INVISIBLE);
                }else {
                    //否则显示
                    networkView.setVisibility(View.VISIBLE);
                }
            } else {
                // A level of -1 means no data. A remote member is shown when upload and play
                // levels are both known. The sharer is also shown when the upload level and the
                // second play level are known.
                if ((item.getUpNetLevel() != -1 && item.getPlayLevel() != -1) ||
                        (!TextUtils.isEmpty(LiveUtil.getInstance().getShareUserId()) && LiveUtil.getInstance().getShareUserId().equals(item.getFriendBeanId()+"") &&
                        item.getUpNetLevel() != -1 && item.getPlayLevel2() != -1) ) {
                    //有网络等级数据时显示
                    networkView.setVisibility(View.VISIBLE);
                } else {
                    // Also reached by a sharer whose matching levels are still -1.
                    networkView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Takes effect for rows bound after this call.
     */
    public void setMeetingBean(MeetingBean meetingBean) {
        this.meetingBean = meetingBean;
    }
}
