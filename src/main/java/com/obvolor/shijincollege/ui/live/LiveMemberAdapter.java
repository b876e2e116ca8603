/*
 * Binds each member row of a live session to video, showing the local user's camera preview or
 * another member's stream in the row's texture view, then fills in the name, the avatar or video
 * area, and the muted-microphone icon. convert reads four fields that are set only through their
 * setters: meeting number, publish flag, chief lecturer id and share stream id. A setter change
 * reaches a row only when that row is bound again. While the publish flag is true, binding starts
 * preview or playback. While it is false, binding stops them. The chief lecturer's own stream row
 * is blanked unless a share stream id is set.
 */
package com.obvolor.shijincollege.ui.live;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.constants.ZegoViewMode;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *     --------------
 *     主播显示的适配器
 *     --------------
 */
public class LiveMemberAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

    /**
     * Prefix used both to recognise the chief lecturer's stream and to build the stream id that is
     * stopped when publishing is off.
     */
    private String meetingNumber = "";    //直播id
    /**
     * Read only inside convert, so flipping it starts or stops video only for rows that are bound
     * again afterwards.
     */
    private boolean bNeedPublish = true;  //是否开始预览或拉流
    /**
     * Joined after meetingNumber to form the chief lecturer's stream id compared in convert.
     */
    private String lastChiefUserId = ""; //总讲师id
    /**
     * Only its emptiness is checked: while it holds a value, the chief lecturer's row is bound
     * normally instead of being blanked.
     */
    private String shareStreamId = ""; //分享的id

    /**
     * Every row uses the same layout, so each view id looked up in convert must exist in it.
     */
    public LiveMemberAdapter(@Nullable List<FriendBean> datas) {
        super(R.layout.item_video_meeting_member_h, datas);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FriendBean item) {
        // A chief lecturer's stream id is the meeting number followed by the user id, e.g. meeting
        // "8001" and user "12" give "800112". Before the early return the row's views are hidden so
        // a recycled holder shows nothing from its previous item.
        if (item.getStreamId().equals(meetingNumber + lastChiefUserId)
            && TextUtils.isEmpty(shareStreamId)) {
            //总讲师的流且没有分享屏幕时，不显示此条数据
            LogUtil.d("VideoMeetingAudienceFragment", "error: " + item.getStreamId());
            // All four views are made gone, not just invisible, so the blanked row takes no space
            // in the list.
            holder.setGone(R.id.tv_name_item, true);
            holder.setGone(R.id.img_video_item, true);
            holder.setGone(R.id.texture_view_item, true);
            holder.setGone(R.id.img_voice_item, true);
            return;
        }


        if (bNeedPublish) {
            LogUtil.d("VideoMeetingAudienceFragment", "LiveMeetingMemberAdapter id: " + item.getId() + "   streamId: " + item.getStreamId());
            // The row's member id is compared with the logged-in user's id to choose local preview
            // over remote playback.
            if (item.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                //本机用户开始本地预览
                ZegoUtil.getInstance().startPreview(holder.getView(R.id.texture_view_item), ZegoViewMode.ASPECT_FIT);
            } else {
                //其他用户拉流播放
                LogUtil.d("VideoMeetingAudienceFragment", "startPlayingStream1");
                // Plays the member's stream by the item's own stream id into this row's texture
                // view, fitted without cropping.
                ZegoUtil.getInstance().startPlayingStream(item.getStreamId(), holder.getView(R.id.texture_view_item), ZegoViewMode.ASPECT_FIT);
            }
        } else {
            //停止预览或者播放
            if (item.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                //本机用户停止预览
                ZegoUtil.getInstance().stopPreview();
            } else {
                //其他用户停止拉流
                ZegoUtil.getInstance().stopPlayingStream(meetingNumber + item.getFriendBeanId());
            }
        }

        // Logged after starting or stopping video, so the entry shows the camera flag the views
        // below are set from.
        LogUtil.i("member", "id: " + item.getFriendBeanId() + "  name:" + item.username + "  isEnable: " + item.isEnableCamera());

        // Undoes the gone state left by the blanked branch when this holder is reused; the three
        // other views are reset by the branches below.
        holder.setVisible(R.id.tv_name_item, true);

        if (TextUtils.isEmpty(item.getHardwareName())) {
            //没有硬件名称时只显示名字
            holder.setText(R.id.tv_name_item, item.getMaybeTrueName());
        } else {
            // A hardware name is appended in brackets, e.g. name "Li" on hardware "Pad" shows
            // "Li(Pad)".
            holder.setText(R.id.tv_name_item, item.getMaybeTrueName() + "(" + item.getHardwareName() + ")");
        }

        if (item.isEnableCamera()) {
            //摄像头开启时显示视频，隐藏头像
            holder.setGone(R.id.img_video_item, true);
            // With the camera on, the texture view that received the preview or stream is shown
            // and the avatar image is hidden.
            holder.setGone(R.id.texture_view_item, false);
        } else {
            // With the camera off, the avatar replaces the video area; the default portrait shows
            // while loading and when the image fails to load.
            holder.setGone(R.id.img_video_item, false);
            holder.setGone(R.id.texture_view_item, true);

            //摄像头关闭时显示头像
            Glide.with(getContext())
                    .load(item.head_img)
                    .apply(GlideUtil.getInstance().getRoundOptions()
                            .placeholder(R.drawable.ic_default_portrait)
                            .error(R.drawable.ic_default_portrait))
                    .into((ImageView) holder.getView(R.id.img_video_item));
        }

        // The microphone icon marks a muted member, so it is shown only when the microphone is
        // off.
        if (item.isEnableMicroPhone()) {
            //麦克风开启时隐藏图标
            holder.setGone(R.id.img_voice_item, true);
        } else {
            holder.setGone(R.id.img_voice_item, false);
        }

    }

    /**
     * Affects both the chief stream id and the id stopped when publishing is off.
     */
    public void setMeetingNumber(String meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    /**
     * Callers must rebind rows after this for video to start or stop.
     */
    public void setbNeedPublish(boolean bNeedPublish) {
        this.bNeedPublish = bNeedPublish;
    }

    /**
     * Used together with the meeting number; setting only one leaves the chief check comparing a
     * partial id.
     */
    public void setLastChiefUserId(String lastChiefUserId) {
        this.lastChiefUserId = lastChiefUserId;
    }

    /**
     * Setting any non-empty value makes the chief lecturer's row visible on the next bind.
     */
    public void setShareStreamId(String shareStreamId) {
        this.shareStreamId = shareStreamId;
    }
}
