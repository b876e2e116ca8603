/*
 * Binds meeting beans to list rows. Each row gets a status badge (live, replay, or hidden), the
 * title, a sponsor line, the meeting time, and a rounded cover image loaded with Glide. The image
 * options are built on the first bind and reused for every row. The view ids are the same as those
 * in the course row layout.
 */
package com.obvolor.shijincollege.ui.home.goodspeakerinfo;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.part.RoundedCornersTransform;
import com.obvolor.shijincollege.widget.LiveIconView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoodSpeakerMeetingAdapter extends BaseQuickAdapter<GoodMeetingBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Created on the first convert call and shared by all rows after that.
     */
    private RequestOptions options;

    public GoodSpeakerMeetingAdapter(@Nullable List<GoodMeetingBean> data) {
        super(R.layout.item_good_speaker_meeting, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GoodMeetingBean item) {
        if (options == null){
            // 11dp radius, applied to all four corners.
            RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), ResUtil.dp2px(11.0F));
            transform.setNeedCorner(true, true, true, true);
            options = new RequestOptions().placeholder(R.drawable.ic_place_holder).transform(transform);
        }

        // Status 1 shows the live badge on a blue background and removes the duration group.
        if (item.getStatus() == 1){                                             // 直播
            // Every branch sets both groups, because holders are reused and a row must not keep an
            // earlier badge.
            holder.setGone(R.id.group_good_class_type, false);
            holder.setBackgroundResource(R.id.group_good_class_type, R.drawable.bg_good_meeting_blue);
            LiveIconView liveIconView = holder.getView(R.id.img_good_class_type);
            liveIconView.setLive();
            holder.setText(R.id.tv_good_class_type, R.string.home_live);
            holder.setGone(R.id.group_video_time, true);
        }else if (item.getStatus() == 2 && item.getIs_record() == 1){           // 回看
            holder.setGone(R.id.group_good_class_type, false);
            holder.setBackgroundResource(R.id.group_good_class_type, R.drawable.bg_good_meeting_grey);
            LiveIconView liveIconView = holder.getView(R.id.img_good_class_type);
            liveIconView.setBackLook();
            holder.setText(R.id.tv_good_class_type, R.string.home_back_look);
            // The duration group is made invisible, not gone, so it keeps its space. The fixed
            // text set below is therefore not shown.
            holder.setVisible(R.id.group_video_time, false);
            holder.setText(R.id.tv_video_time, "00:50");
        }else {                                                 // 其他状态
            // Any other status removes both groups; the order of the two calls has no effect.
            holder.setGone(R.id.group_video_time, true);
            holder.setGone(R.id.group_good_class_type, true);
        }

        holder.setText(R.id.tv_list_meeting_name, item.getTitle());
        // The sponsor is placed into the home_sponsor template with String.format. Any extra
        // argument the template has no specifier for is ignored.
        holder.setText(R.id.tv_list_meeting_content, String.format(ResUtil.getString(R.string.home_sponsor), item.getSponsor()));
        // meeting_time is in seconds. Multiplying by 1000L works in long, so 1600000000 becomes
        // 1600000000000 ms instead of overflowing an int.
        holder.setText(R.id.tv_meeting_date1, TimeUtil.longToString(item.getMeeting_time() * 1000L, "yyyy-MM-dd HH:mm"));
        // Glide shows the placeholder while loading, and the shared options apply the rounded
        // corners.
        Glide.with(getContext()).load(item.getImg()).apply(options).into((ImageView) holder.getView(R.id.img_list));
    }

}
