/*
 * Binds top-level comments into item_news_detail_comment rows for the news detail list. Each row
 * shows the name, a chat-style time, emoji-formatted content and a rounded Glide avatar, plus a
 * reply-count group when the comment has replies. LoadMoreModule adds the library's load-more
 * support.
 */
package com.obvolor.shijincollege.ui.news.newsdetail;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.CommentBean;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewsCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder>
        implements LoadMoreModule {
    public NewsCommentAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.item_news_detail_comment, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CommentBean item) {
        holder.setText(R.id.tv_list_name, item.getUsername());
        holder.setText(R.id.tv_list_time, TimeUtil.getChatTime(item.getCreate_time()));
        holder.setText(R.id.tv_list_comment, CommentEmojiUtil.formatEmojiString(item.getContent()));
        Glide.with(getContext()).load(item.getHead_img()).apply(GlideUtil.getInstance().getRoundOptions()).into((ImageView) holder.getView(R.id.img_list_head));
        // The reply-count group is set visible or gone on every bind, because holders are recycled
        // and a reused row would otherwise keep the previous comment's count. For a count of 4,
        // news_comment_num is formatted with 4.
        if (item.getComment_count() > 0) {
            holder.setGone(R.id.group_reply_count, false);
            holder.setText(R.id.tv_reply_count, String.format(ResUtil.getString(R.string.news_comment_num), item.getComment_count()));
        } else {
            holder.setGone(R.id.group_reply_count, true);
        }
    }
}
