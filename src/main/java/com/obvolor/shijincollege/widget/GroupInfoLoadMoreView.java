/*
 * Provides the footer views that the adapter library's load-more module shows under a list. The
 * class inflates one layout and hands back a child view of it for each state: loading, complete,
 * end and fail. The library toggles which of these views is visible.
 */
package com.obvolor.shijincollege.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;

import org.jetbrains.annotations.NotNull;

public class GroupInfoLoadMoreView extends BaseLoadMoreView {
    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup viewGroup) {
        // Inflated without attaching, because the adapter adds the footer to the list itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_group_info_load_more, viewGroup, false);
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder baseViewHolder) {
        // Each state view is found by id in the one inflated footer, so the layout must contain
        // all four ids.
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
        return baseViewHolder.getView(R.id.load_more_load_end_view);
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_fail_view);
    }
}
