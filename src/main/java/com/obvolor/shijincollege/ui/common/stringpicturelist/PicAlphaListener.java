/*
 * Callback through which a photo page reports its alpha value to the hosting activity.
 */
package com.obvolor.shijincollege.ui.common.stringpicturelist;

public interface PicAlphaListener {
    void onAlpha(int alpha);
}
