/*
 * A ScrollView that passes each scroll change to one optional listener, along with itself and the
 * new and old offsets. setScrollViewListener replaces any earlier listener, and null turns
 * forwarding off.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 监听scrollView
 */
public class ObservableScrollView extends ScrollView {
    // 自定义接口
    public interface ScrollViewListener {
        /**
         * ScrollView 滚动回调
         *
         * @param scrollView 当前view
         * @param l          新X轴位置
         * @param t          新Y轴位置
         * @param oldl       旧X轴位置
         * @param oldt       旧Y轴位置
         */
        void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    // 自定义接口的局部变量
    private ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass handles the scroll first, so the listener sees the offsets after
        // ScrollView has processed them. With no listener set, the event ends here.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
