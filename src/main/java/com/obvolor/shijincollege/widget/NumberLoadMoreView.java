/*
 * Load-more footer whose end state shows a count. The loading, complete and fail views come
 * straight from the inflated number layout by id. For the end view, the text of its first child is
 * set to the holder's adapter position followed by "条数据".
 */
package com.obvolor.shijincollege.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;

import org.jetbrains.annotations.NotNull;

public class NumberLoadMoreView extends BaseLoadMoreView {

    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_adapter_number_load_more, parent, false);
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_loading_view);
    }

    @NotNull
    @Override
    public View getLoadComplete(@NotNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_complete_view);
    }

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder baseViewHolder) {
        // The end container must be a FrameLayout whose first child is a TextView, or the casts
        // throw. The footer's adapter position equals the number of rows before it, so 20 rows
        // give "20条数据".
        FrameLayout view = (FrameLayout) baseViewHolder.getView(R.id.load_more_load_end_view);

        ((TextView) view.getChildAt(0)).setText(baseViewHolder.getAdapterPosition() + "条数据");

        return view;
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_fail_view);
    }
}
