/*
 * Binds chat link messages to one of four row layouts chosen by each bean's item type, and adds
 * load-more support through LoadMoreModule. The constructor maps types 6, 12, 13 and 14 to
 * layouts. convert first fills the views for that type, then fills the avatar, sender name and
 * sent time. Those last three views are set on every row, so each of the four layouts must contain
 * them.
 */
package com.obvolor.shijincollege.ui.chat.historyLink;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChatHistoryLinkAdapter extends BaseMultiItemQuickAdapter<DataBaseMessageBean,BaseViewHolder> implements LoadMoreModule {

    /**
     * These values are the item types the activity also switches on; changing one here needs the
     * same change there.
     */
    private static final int LAYOUT_MEETING=6;
    private static final int LAYOUT_NEWS=12;
    private static final int LAYOUT_GOOD_CLASS=13;
    private static final int LAYOUT_GOOD_MEETING=14;

    public ChatHistoryLinkAdapter(@Nullable List<DataBaseMessageBean> data) {
        super( data );

        addItemType( LAYOUT_MEETING, R.layout.item_chat_history_link_meeting );
        addItemType( LAYOUT_NEWS, R.layout.item_chat_history_link_news );
        addItemType( LAYOUT_GOOD_CLASS, R.layout.item_chat_history_link_good_class );
        addItemType( LAYOUT_GOOD_MEETING, R.layout.item_chat_history_link_good_meeting );
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, DataBaseMessageBean bean) {
        // Each case writes only to views in its own layout; the shared sender views are filled
        // after the switch.
        switch( bean.getItemType() ){
            case LAYOUT_MEETING: {//会议
                holder.setText( R.id.tv_list_title, bean.meetingTitle  );
                holder.setText( R.id.tv_list_meeting_time, TimeUtil.get2DataMeeting( bean.meetingStartTime, bean.meetingEndTime ) );
                // A meetingType of 1 shows the video label; any other value shows the teaching
                // label.
                holder.setText( R.id.tv_list_meeting_type, ResUtil.getString( bean.meetingType==1?R.string.meeting_detail_type_video:R.string.meeting_detail_type_teach ) );
                break;
            }
            case LAYOUT_NEWS: {
                holder.setText( R.id.tv_item_news_title, bean.articleTitle  );
                // Images load asynchronously with the shared round options, so a recycled row may
                // show its old picture until the new one arrives.
                Glide.with( getContext() )
                        .load( bean.articleImg )
                        .apply( GlideUtil.getInstance().getRoundOptions() )
                        .into( (ImageView)holder.getView( R.id.img_item_news_pic ) );
                break;
            }
            case LAYOUT_GOOD_CLASS: {
                holder.setText( R.id.tv_list_class_title, bean.classTitle  );
                holder.setText( R.id.tv_list_class_teacher, bean.classTeacher  );
                Glide.with( getContext() )
                        .load( bean.classImg )
                        .apply( GlideUtil.getInstance().getRoundOptions() )
                        .into( (ImageView)holder.getView( R.id.img_list_class_pic ) );
                break;
            }
            case LAYOUT_GOOD_MEETING: {
                holder.setText( R.id.tv_list_meeting_title, bean.classTitle  );
                Glide.with( getContext() )
                        .load( bean.classImg )
                        .apply( GlideUtil.getInstance().getRoundOptions() )
                        .into( (ImageView)holder.getView( R.id.img_list_meeting_pic ) );
                break;
            }
        }
        // The default portrait is used both while loading and when the sender image fails or is
        // missing.
        Glide.with( getContext() )
                .load( bean.sendUserHeadImg )
                .apply( GlideUtil.getInstance().getRoundOptions().placeholder( R.drawable.ic_default_portrait )
                        .error( R.drawable.ic_default_portrait ) )
                .into( (ImageView)holder.getView( R.id.img_list_user ) );

        holder.setText( R.id.tv_list_username, bean.sendUserName );
        // The sent time is formatted as a chat time stamp rather than shown as raw data.
        holder.setText( R.id.tv_list_time, TimeUtil.getChatTime( bean.sentTime ) );
    }
}
