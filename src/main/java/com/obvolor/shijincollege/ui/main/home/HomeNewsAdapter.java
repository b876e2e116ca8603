/*
 * Binds one news card per NewsBean: title, read count, like and comment counts, thumbnail and like
 * state. The adapter implements the list library's load-more and up-fetch modules so the host
 * screen can page through articles.
 */
package com.obvolor.shijincollege.ui.main.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeNewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    public HomeNewsAdapter(@Nullable List<NewsBean> data) {
        super(R.layout.item_home_news, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, NewsBean item) {
        String title = item.getTitle();
        // Titles longer than 18 characters are cut to the first 18 plus an ellipsis, so a
        // 20-character title shows 18 characters and three dots. A null title is passed on
        // unchanged.
        if (title != null && title.length() > 18) title = title.substring(0, 18) + "...";
        helper.setText(R.id.tv_item_title,title);
        helper.setText(R.id.tv_read, String.format(ResUtil.getString(R.string.main_home_news_read_num), item.getHits()));
        helper.setText(R.id.tv_item_thumbs,""+item.getZan());
        helper.setText(R.id.tv_item_comment,""+item.getComment());
        // The combined data line caps counts at 99+, so 150 likes show as 99+, while the separate
        // like and comment fields above show the raw numbers.
        String zan = item.getZan() > 99 ? "99+" : "" + item.getZan();
        String comment = item.getComment() > 99 ? "99+" : "" + item.getComment();
        helper.setText(R.id.tv_item_data, String.format(ResUtil.getString(R.string.main_home_news_data), zan, comment));
        // The placeholder colour shows while the thumbnail loads; after this, the like icon is set
        // to selected only when is_zan equals 1.
        Glide.with(getContext()).load(item.getThumb()).apply(GlideUtil.getInstance().getBigRoundOptions().placeholder(R.color.bg_holder)).into((ImageView) helper.getView(R.id.img_item_pic));
        ((ImageView) helper.getView(R.id.img_item_thumbs)).setSelected(item.getIs_zan() == 1);
    }
}
