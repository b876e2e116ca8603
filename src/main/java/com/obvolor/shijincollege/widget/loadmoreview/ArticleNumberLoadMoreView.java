/*
 * Turns the load-more footer's end state into an article count. It relabels the parent's end view
 * with the footer's adapter position and a unit.
 */
package com.obvolor.shijincollege.widget.loadmoreview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.widget.NumberLoadMoreView;

import org.jetbrains.annotations.NotNull;

/**
 * Load-more view whose end state counts the articles shown above it.
 */
public class ArticleNumberLoadMoreView extends NumberLoadMoreView {

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder baseViewHolder) {
        // The cast and getChildAt(0) need the parent's end view to be a FrameLayout led by a
        // TextView. With 12 rows before the footer, its position is 12.
        FrameLayout view = (FrameLayout) super.getLoadEndView(baseViewHolder);
        ((TextView) view.getChildAt(0)).setText(baseViewHolder.getAdapterPosition() + "篇文章");
        return view;
    }
}
