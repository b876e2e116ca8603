/*
 * Shows each invited member of a group call as a rounded avatar in the incoming call screen's
 * grid. Implementing LoadMoreModule gives the adapter a load-more module, though the shown screen
 * does not page this list.
 */
package com.obvolor.shijincollege.ui.chat.groupReceiveVoice;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupReceiveVoiceAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {

    public GroupReceiveVoiceAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_group_receive_voice, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder vh, FriendBean item) {
        // Loads head_img through Glide with the shared round options into img_list_head; the Glide
        // request is bound to the adapter's context.
        Glide.with(getContext())
                .load(item.head_img)
                .apply(GlideUtil.getInstance().getRoundOptions())
                .into((ImageView) vh.getView(R.id.img_list_head));
    }
}
