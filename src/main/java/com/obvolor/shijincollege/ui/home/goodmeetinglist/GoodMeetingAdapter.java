/*
 * Binds each meeting bean to a list row: a status badge, the title, a sponsor line, a formatted
 * start time and a rounded cover image sized to the screen width. The host activity supplies the
 * backing list and drives paging through the LoadMoreModule this adapter implements.
 */
package com.obvolor.shijincollege.ui.home.goodmeetinglist;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.part.RoundedCornersTransform;
import com.obvolor.shijincollege.widget.LiveIconView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoodMeetingAdapter extends BaseQuickAdapter<GoodMeetingBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Built on the first bind, where getContext is available for the corner transform, and reused
     * for every later row.
     */
    private RequestOptions options;

    public GoodMeetingAdapter(@Nullable List<GoodMeetingBean> data) {
        super(R.layout.item_good_meeting, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GoodMeetingBean bean) {
        if(options==null) {
            RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), ResUtil.dp2px(11.0F));
            transform.setNeedCorner(true, true, true, true);
            options = new RequestOptions()
                    .placeholder(R.drawable.ic_place_holder)
                    .transform(transform);
        }
        // Status 1 shows the live badge and hides the duration group. Status 2 with is_record 1
        // shows the replay badge. Any other combination hides both the badge and the duration.
        if(bean.getStatus()==1) {
            //正在直播
            holder.setGone(R.id.group_good_class_type,false);
            holder.setBackgroundResource(R.id.group_good_class_type,R.drawable.bg_good_meeting_blue);
            ((LiveIconView)holder.getView(R.id.img_good_class_type)).setLive();
            holder.setText(R.id.tv_good_class_type,R.string.home_live);
            holder.setGone(R.id.group_video_time,true);
        } else if(bean.getStatus()==2&&bean.getIs_record()==1) {
            //有回看
            holder.setGone(R.id.group_good_class_type,false);
            holder.setBackgroundResource(R.id.group_good_class_type,R.drawable.bg_good_meeting_grey);
            ((LiveIconView)holder.getView(R.id.img_good_class_type)).setBackLook();
            holder.setText(R.id.tv_good_class_type,R.string.home_back_look);
            holder.setVisible(R.id.group_video_time,false);
            //视频时间没有
            holder.setText(R.id.tv_video_time,"00:50");
        } else {
            holder.setGone(R.id.group_video_time,true);
            holder.setGone(R.id.group_good_class_type,true);
        }
        holder.setText(R.id.tv_list_meeting_name,bean.getTitle());
        holder.setText(R.id.tv_list_meeting_content,String.format(ResUtil.getString(R.string.home_sponsor), bean.getSponsor()));
        // meeting_time is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic,
        // because an int product of a seconds value such as 1,700,000,000 × 1000 would overflow.
        holder.setText(R.id.tv_meeting_date1, TimeUtil.longToString(bean.getMeeting_time()*1000L,"yyyy-MM-dd HH:mm"));
        ImageView view = holder.getView(R.id.img_list);
        Glide.with(getContext()).load(bean.getImg()).apply(options).into(view);
        // The image is the screen width minus the 15 spacing dimension on each side, with height
        // in a 1380:576 ratio. Multiplying before dividing keeps precision: a width of 1050 gives
        // 1050*576/1380 = 438 after integer division.
        int realItemWith = GlobalUtil.getRealWindowSize().x-ResUtil.getDimensionPixelSize(R.dimen.dimen_space_15)*2;
        int realItemHeight = realItemWith*576/1380;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = realItemWith;
        layoutParams.height = realItemHeight;
    }
}
