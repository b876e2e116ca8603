/*
 * Provides the load-more footer states from the library's stock layout, looking up the loading,
 * complete and fail views by id in the inflated root. The end state returns a new blank View, so
 * reaching the end shows no footer text.
 */
package com.obvolor.shijincollege.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;

import org.jetbrains.annotations.NotNull;

/**
 * 把 loadMoreEnd 做为空布局，不显示加载结束
 */
public class NoEndLoadMoreView extends BaseLoadMoreView {

    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.brvah_quick_view_load_more, parent, false);
        return view;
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
        // A new View is built from the item view's context on every call, so the end state has no
        // content of its own.
        return new View(baseViewHolder.itemView.getContext());
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_fail_view);
    }
}
