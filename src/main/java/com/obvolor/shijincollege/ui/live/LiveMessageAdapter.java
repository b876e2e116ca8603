/*
 * Binds live-meeting chat messages into a list with two row kinds: view type 1 rows show the
 * sender name, emoji-formatted text and a role label, and view type 4 rows show system text only.
 * The role label is worked out from the MeetingBean stored through setMeetingBean. convert reads
 * that bean on every bind, so a new bean only changes rows bound after it is set.
 */
package com.obvolor.shijincollege.ui.live;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 消息列表
 */
public class LiveMessageAdapter extends BaseMultiItemQuickAdapter<DataBaseMessageBean, BaseViewHolder> implements LoadMoreModule {
    public MeetingBean meetingBean;

    public LiveMessageAdapter(@Nullable List<DataBaseMessageBean> data) {
        super(data);
        // Type 1 is an ordinary chat message and type 4 is a system message. Any other type falls
        // to the default branch, which leaves the row's views as they are.
        addItemType(1, R.layout.item_video_meeting_message);
        addItemType(4, R.layout.item_video_meeting_system_message);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, DataBaseMessageBean bean) {
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tv_message_username, bean.sendUserName);
                holder.setText(R.id.tv_message_content, CommentEmojiUtil.formatEmojiString(bean.messageContent));
                // The role is checked in this order. A sender equal to memberid but not
                // newhost_memberid is the creator. Otherwise a sender equal to newhost_memberid is
                // the host. Everyone else, and every sender while meetingBean is null, is a
                // participant. Example with memberid 5 and newhost 7: sender 5 is creator, sender
                // 7 is host, sender 9 is participant. If memberid and newhost are both 5, sender 5
                // is host.
                holder.setText(R.id.tv_member_type,  meetingBean!=null ?
                        ( bean.sendUserId==meetingBean.getMemberid() && bean.sendUserId!= meetingBean.getNewhost_memberid() ? ResUtil.getString(R.string.meeting_main_type_creater):
                                bean.sendUserId== meetingBean.getNewhost_memberid() ? ResUtil.getString(R.string.meeting_main_type_host) : ResUtil.getString(R.string.meeting_main_type_meeting) )
                        :  ResUtil.getString(R.string.meeting_main_type_meeting) );
                break;
            case 4:
                // System text is set raw, without the emoji formatting used for chat rows.
                holder.setText(R.id.tv_message_content, bean.messageContent);
                break;
            default:
                break;
        }
    }


    public void setMeetingBean(MeetingBean meetingBean) {
        this.meetingBean = meetingBean;
    }
}
