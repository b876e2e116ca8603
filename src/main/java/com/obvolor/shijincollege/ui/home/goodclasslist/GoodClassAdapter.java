/*
 * Binds course entries to list rows, each with a status badge, title, teacher, start time and
 * cover image. convert runs for each row and builds one Glide RequestOptions the first time it is
 * needed. Implementing LoadMoreModule lets the list screen page through results.
 */
package com.obvolor.shijincollege.ui.home.goodclasslist;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.part.RoundedCornersTransform;
import com.obvolor.shijincollege.widget.LiveIconView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoodClassAdapter extends BaseQuickAdapter<GoodClassBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Created once inside convert and reused for every later row.
     */
    private RequestOptions options;

    public GoodClassAdapter(@Nullable List<GoodClassBean> data) {
        super(R.layout.item_good_class,data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GoodClassBean bean) {
        if(options == null){
            RoundedCornersTransform transform = new RoundedCornersTransform(getContext(),ResUtil.dp2px(11));
            // Passes true only for the first and third corner flags, so just two corners get the
            // 11 dp rounding.
            transform.setNeedCorner(true,false,true,false);
            options = new RequestOptions().placeholder(R.drawable.ic_place_holder).transform(transform);
        }

        // Rows are recycled, so each branch below sets both the badge group and the time group
        // again. This stops a previous item's state from showing through.
        helper.setBackgroundResource(R.id.group_good_class_type,R.drawable.bg_good_meeting_blue);

        // Status 1 shows the live badge on blue. Status 2 with is_record 1 shows the replay badge
        // on grey. Every other combination, such as status 2 with is_record 0, hides both groups.
        if(bean.getStatus() == 1){
            helper.setGone(R.id.group_good_class_type,false);
            helper.setBackgroundResource(R.id.group_good_class_type,R.drawable.bg_good_meeting_blue);
            LiveIconView liveIconView = helper.getView(R.id.img_good_class_type);
            liveIconView.setLive();
            helper.setText(R.id.tv_good_class_type, R.string.home_live);
            helper.setGone(R.id.group_video_time,true);
        }else if(bean.getStatus() == 2 && bean.getIs_record() == 1){
            helper.setGone(R.id.group_good_class_type,false);
            helper.setBackgroundResource(R.id.group_good_class_type,R.drawable.bg_good_meeting_grey);
            LiveIconView liveIconView = helper.getView(R.id.img_good_class_type);
            liveIconView.setBackLook();
            helper.setText(R.id.tv_good_class_type, R.string.home_back_look);
            helper.setVisible(R.id.group_video_time,false);
            helper.setText(R.id.tv_video_time,"00:50");
        } else {
            helper.setGone(R.id.group_good_class_type,true);
            helper.setGone(R.id.group_video_time,true);
        }

        helper.setText(R.id.tv_good_class_title1,bean.getTitle());
        helper.setText(R.id.tv_good_class_user1,bean.getTeacher_info());

        // course_time is in seconds. Multiplying by 1000L turns it into milliseconds in long
        // arithmetic, so a value like 1,700,000,000 becomes 1,700,000,000,000 without int
        // overflow.
        helper.setText(R.id.tv_good_class_date1, TimeUtil.longToString(bean.getCourse_time()*1000L,"yyyy-MM-dd HH:mm"));
        Glide.with(getContext()).load(bean.getImg()).apply(options).into((ImageView) helper.getView(R.id.img_list));


    }
}
