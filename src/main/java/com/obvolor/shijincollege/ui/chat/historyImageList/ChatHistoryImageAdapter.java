/*
 * Binds each history row by its item type. Type 2 rows show a picture loaded with Glide, and type
 * 999 rows show their message text as a heading. Implementing LoadMoreModule gives the activity
 * the load-more module it drives.
 */
package com.obvolor.shijincollege.ui.chat.historyImageList;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChatHistoryImageAdapter extends BaseMultiItemQuickAdapter<DataBaseMessageBean, BaseViewHolder> implements LoadMoreModule {
    public ChatHistoryImageAdapter(@Nullable List<DataBaseMessageBean> data) {
        super(data);
        // Each type needs its own layout, and convert leaves rows of any other type unbound.
        addItemType(2, R.layout.item_chat_history_image);
        addItemType(999, R.layout.item_chat_history_image_title);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DataBaseMessageBean item) {
        switch (item.getItemType()) {
            case 2:
                Glide.with(getContext()).load(item.url).apply(GlideUtil.getInstance().getNormalOptions()).into((ImageView) helper.getView(R.id.img_list_pic));
                break;
            case 999:
                // Title rows carry their label, such as a month, in messageContent.
                helper.setText(R.id.img_list_time, item.messageContent);
                break;
        }
    }
}
