/*
 * Lists search history entries in a RecyclerView, one item_search_history row per bean, showing
 * its text.
 */
package com.obvolor.shijincollege.ui.search.hot;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.searchhistory.SearchHistoryBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {
    public SearchHistoryAdapter(@Nullable List<SearchHistoryBean> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SearchHistoryBean searchHistoryBean) {
        // Only the text is bound here; the activity wires up the row's item_clean child for
        // deletion.
        holder.setText(R.id.item_search_text, searchHistoryBean.text);
    }
}
