/*
 * Binds each meeting to a list row, and implements LoadMoreModule and UpFetchModule so the list
 * library gives it the load-more support the main activity uses. convert sets the title, a type
 * icon chosen from category_id, the time range, and a status label and dot chosen from status.
 */
package com.obvolor.shijincollege.ui.meeting.main;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.MeetingBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MeetingMainAdapter extends BaseQuickAdapter<MeetingBean, BaseViewHolder>
        implements LoadMoreModule, UpFetchModule {

    public MeetingMainAdapter(@Nullable List<MeetingBean> data) {
        super(R.layout.item_meeting_main, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, MeetingBean meetingBean) {
        // The title is the creator's real name, a fixed connector and the meeting title, with no
        // null check on either field.
        holder.setText(R.id.tv_title, meetingBean.getTruename() + "发起的" + meetingBean.getTitle());
        // category_id 1 shows the video icon; any other value, including unknown ones, shows the
        // teaching icon.
        if (meetingBean.getCategory_id() != 1) {
            holder.setBackgroundResource(R.id.img_type, R.drawable.ic_meeting_type_teach);
        } else {
            holder.setBackgroundResource(R.id.img_type, R.drawable.ic_meeting_type_video);
        }
        // Status 1 shows the in-progress label in the main colour with a visible green dot. Status
        // 0 shows the not-started label in grey with the dot hidden. Any other status shows the
        // timed-out label in grey with a hidden grey dot. The label itself is visible in every
        // case.
        if (meetingBean.getStatus() == 1) {
            holder.setText(R.id.tv_content, TimeUtil.get2DataMeeting(meetingBean.getStartTimeLong(), meetingBean.getEndTimeLong()));
            holder.setGone(R.id.tv_teaching, false);
            holder.setText(R.id.tv_teaching, R.string.meeting_main_btn_status_teaching);
            holder.setTextColorRes(R.id.tv_teaching, R.color.txt_main_color);
            holder.setBackgroundResource(R.id.view_dot, R.drawable.bg_dot_main_meeting_green);
            holder.setGone(R.id.view_dot, false);
        } else if (meetingBean.getStatus() == 0) {
            holder.setText(R.id.tv_content, TimeUtil.get2DataMeeting(meetingBean.getStartTimeLong(), meetingBean.getEndTimeLong()));
            holder.setGone(R.id.tv_teaching, false);
            holder.setText(R.id.tv_teaching, R.string.meeting_main_btn_status_on_start);
            holder.setTextColorRes(R.id.tv_teaching, R.color.main_meeting_dot_grey);
            holder.setBackgroundResource(R.id.view_dot, R.drawable.bg_dot_main_meeting_green);
            holder.setGone(R.id.view_dot, true);
        } else {
            holder.setText(R.id.tv_content, TimeUtil.get2DataMeeting(meetingBean.getStartTimeLong(), meetingBean.getEndTimeLong()));
            holder.setGone(R.id.tv_teaching, false);
            holder.setText(R.id.tv_teaching, R.string.meeting_main_timeout);
            holder.setTextColorRes(R.id.tv_teaching, R.color.main_meeting_dot_grey);
            holder.setBackgroundResource(R.id.view_dot, R.drawable.bg_dot_main_meeting_grey);
            holder.setGone(R.id.view_dot, true);
        }
    }
}
