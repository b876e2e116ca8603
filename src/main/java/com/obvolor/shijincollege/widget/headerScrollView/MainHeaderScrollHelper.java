package com.obvolor.shijincollege.widget.headerScrollView;

import android.view.View;

/**
 * The main discover page's counterpart of HeaderScrollHelper: the page names the view whose
 * content scrolls under its header.
 */
public class MainHeaderScrollHelper {

    /**
     * Each page with content under the header implements this.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
