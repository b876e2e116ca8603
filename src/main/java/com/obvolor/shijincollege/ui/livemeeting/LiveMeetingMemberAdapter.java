package com.obvolor.shijincollege.ui.livemeeting;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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
 * The strip of meeting members: each shows its camera (the local user's preview, others' streams)
 * or, with the camera off or the member on the main screen, its head; plus a muted-microphone
 * mark and a mark on the host.
 */
public class LiveMeetingMemberAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
    /**
     * Stays 0 until setHostUid is called; the host mark shows only on a member whose id equals
     * this value.
     */
    private int hostUid;

    public LiveMeetingMemberAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_video_meeting_member_h, data);
    }

    /**
     * Only rows bound after this call use the new host; rows already bound keep their mark until
     * they are bound again.
     */
    public void setHostUid(int hostUid) {
        this.hostUid = hostUid;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FriendBean item) {
        holder.setText(R.id.tv_name_item, item.getMaybeTrueName());
        holder.setGone(R.id.img_host, item.getFriendBeanId() != hostUid);
        // The muted mark is hidden while the member's microphone is enabled.
        holder.setGone(R.id.img_voice_item, item.isEnableMicroPhone());

        // The member on the main screen plays there, so the strip shows its head instead.
        if (item.isEnableCamera() && !item.isShowMain()) {
            holder.setGone(R.id.img_video_item, true);
            holder.setGone(R.id.texture_view_item, false);
            // The local user is shown from the camera preview, not by playing back their own
            // stream.
            if (item.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                ZegoUtil.getInstance().startPreview(holder.getView(R.id.texture_view_item), ZegoViewMode.ASPECT_FIT);
            } else {
                ZegoUtil.getInstance().startPlayingStream(item.getStreamId(), holder.getView(R.id.texture_view_item), ZegoViewMode.ASPECT_FIT);
            }
        } else {
            holder.setGone(R.id.img_video_item, false);
            holder.setGone(R.id.texture_view_item, true);
            // The default portrait shows both while the head loads and when it fails.
            Glide.with(getContext())
                    .load(item.getHead_img())
                    .apply(GlideUtil.getInstance().getRoundOptions()
                            .placeholder(R.drawable.ic_default_portrait)
                            .error(R.drawable.ic_default_portrait))
                    .into((ImageView) holder.getView(R.id.img_video_item));
        }
    }
}
