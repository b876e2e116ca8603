// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * The adapter's titles in a horizontal row (sharing the width in adjust mode, else scrolling),
 * with the adapter's indicator drawn over them.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean skimOver;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Only build reads the adapter here, so a new adapter set after build changes nothing; the
     * library's navigator rebuilds its titles when handed a new adapter once built.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** With skim over, title colours follow the drag instead of changing on selection only. */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    /** Exists once the navigator is set on its MagicIndicator. */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    public void build() {
        removeAllViews();
        Context context = getContext();
        titleContainer = new LinearLayout(context);
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(context, i);
            titleContainer.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        FrameLayout content = new FrameLayout(context);
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(0);
    }

    public void onPageSelected(int position) {
        int count = titleContainer.getChildCount();
        if (position >= count) {
            return;
        }
        for (int i = 0; i < count; i++) {
            if (i == position) {
                getPagerTitleView(i).onSelected();
            } else {
                getPagerTitleView(i).onDeselected();
            }
        }
        if (indicator != null) {
            indicator.onPositionChanged(titleContainer.getChildAt(position), titleContainer.getChildAt(position), 0);
        }
    }

    /**
     * Unlike the library, whose navigator by default scrolls its row to keep the current title in
     * view, this stub never moves the HorizontalScrollView, so in non-adjust mode a title past the
     * edge stays hidden until the user scrolls.
     */
    public void onPageScrolled(int position, float positionOffset) {
        int count = titleContainer.getChildCount();
        if (position >= count) {
            return;
        }
        int next = Math.min(position + 1, count - 1);
        if (indicator != null) {
            indicator.onPositionChanged(titleContainer.getChildAt(position), titleContainer.getChildAt(next), positionOffset);
        }
        if (skimOver) {
            for (int i = 0; i < count; i++) {
                getPagerTitleView(i).onSkim(i == position ? 1 - positionOffset : i == next ? positionOffset : 0);
            }
        }
    }
}
