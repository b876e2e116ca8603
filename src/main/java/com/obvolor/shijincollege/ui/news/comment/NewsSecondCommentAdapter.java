/*
 * Binds reply comments into item_news_second_comment rows. Each row shows the replier's name, the
 * name from the comment being replied to, a chat-style time, the content with emoji codes
 * formatted by CommentEmojiUtil, and a rounded avatar loaded through Glide. LoadMoreModule gives
 * the adapter the library's load-more support.
 */
package com.obvolor.shijincollege.ui.news.comment;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.CommentBean;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewsSecondCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder>
        implements LoadMoreModule {
    public NewsSecondCommentAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.item_news_second_comment, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CommentBean item) {
        holder.setText(R.id.tv_list_name, item.getUsername());
        // getFa_comment() is dereferenced directly, so every reply bound here needs a parent
        // comment.
        holder.setText(R.id.tv_list_name2, item.getFa_comment().getUsername());
        holder.setText(R.id.tv_list_time, TimeUtil.getChatTime(item.getCreate_time()));
        holder.setText(R.id.tv_list_comment, CommentEmojiUtil.formatEmojiString(item.getContent()));
        Glide.with(getContext()).load(item.getHead_img()).apply(GlideUtil.getInstance().getRoundOptions()).into((ImageView) holder.getView(R.id.img_list_head));
    }
}
