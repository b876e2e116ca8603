/*
 * Supplies the view for each state of a load-more footer in the adapter library, all taken from
 * one inflated black-styled layout. getRootView inflates the footer, and the loading, complete and
 * fail views are then looked up by id in that layout through the holder. Each time the loading
 * view is requested, its progress bar and text are resized in pixels as fractions of the window
 * width. The end state gets a new empty View, so nothing is shown once no more data remains.
 */
package com.obvolor.shijincollege.widget;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.shijincollege.R;

import org.jetbrains.annotations.NotNull;

/**
 * 加载更多（黑色样式），加载结束时显示空布局，加载中的控件尺寸按屏幕宽度缩放
 */
public class NoEndLoadMoreBlackView extends BaseLoadMoreView {

    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.layout_group_info_load_more_black, parent, false);
        return view;
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder baseViewHolder) {
        View view = baseViewHolder.getView(R.id.load_more_loading_view);

        // Each size is a pixel fraction of the window width, and the cast truncates it; for a 1000
        // px wide window the progress bar is 53 px square, the text 37 px and the text's left
        // margin 10 px.
        int progressSize = (int)(GlobalUtil.getWindowSize().x * 0.053333333333333f);
        int textSize = (int)(GlobalUtil.getWindowSize().x * 0.037333333333333f);
        int leftMarginValue = GlobalUtil.getWindowSize().x;
        int rightMarginValue = GlobalUtil.getWindowSize().x;
        int textLeftMarginValue = (int)(GlobalUtil.getWindowSize().x * 0.010666666666667f);
        int textTopMarginValue = GlobalUtil.getWindowSize().x;

        // The cast requires the progress bar's parent to be a LinearLayout; the existing params
        // object is changed in place rather than replaced.
        LinearLayout.LayoutParams progressParams = (LinearLayout.LayoutParams)((ProgressBar)view.findViewById(R.id.loading_progress)).getLayoutParams();
        progressParams.width = progressSize;
        progressParams.height = progressSize;

        TextView textView = view.findViewById(R.id.loading_text);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.setMargins(textLeftMarginValue, 0, 0, 0);
        // COMPLEX_UNIT_PX makes textSize a raw pixel count, in line with the width-based scaling
        // above, instead of being read as sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        return view;
    }

    @NotNull
    @Override
    public View getLoadComplete(@NotNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_complete_view);
    }

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder baseViewHolder) {
        // A new empty View, not taken from the inflated layout, is the end state, so the footer
        // shows nothing after loading has ended.
        return new View(baseViewHolder.itemView.getContext());
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_fail_view);
    }
}
