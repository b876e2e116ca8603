/*
 * Shows a list of strings as numbered rows. Each row's title is the shared meetingName plus the
 * row's 1-based number. Only the row whose data index equals playIndex is drawn in the main text
 * colour with a visible live icon. The setters only store their values and do not refresh the
 * list, so rows already drawn keep their old title and highlight until they are bound again.
 */
package com.obvolor.shijincollege.ui.home.goodmeetingvideo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.LiveIconView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoodMeetingVideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * Shared by every row. If it is never set, Java string concatenation prints the title as
     * "null(1)".
     */
    private String meetingName;
    private int playIndex = 0;

    public GoodMeetingVideoAdapter(@Nullable List<String> data) {
        super(R.layout.item_good_meeting_video, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String item) {
        // The number comes from the position, not from the item. With one header, adapter position
        // 1 gives data index 0 and the title "meetingName(1)".
        holder.setText(R.id.tv_list_title, meetingName + "(" + (holder.getAdapterPosition() - getHeaderLayoutCount() + 1) + ")");
        LiveIconView liveIconView = holder.getView(R.id.img_list_type);
        // playIndex is a 0-based data index. With its default of 0, the first data row is
        // highlighted.
        if (holder.getAdapterPosition() - getHeaderLayoutCount() == playIndex){
            holder.setTextColorRes(R.id.tv_list_title, R.color.txt_main_color);
            liveIconView.setVisibility(View.VISIBLE);
            liveIconView.setLive();
        }else {
            holder.setTextColorRes(R.id.tv_list_title, R.color.txt_black);
            // Both branches set the colour and the icon because holders are reused; otherwise a
            // recycled row could keep an old highlight.
            liveIconView.setVisibility(View.INVISIBLE);
        }
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public int getPlayIndex() {
        return playIndex;
    }
}
