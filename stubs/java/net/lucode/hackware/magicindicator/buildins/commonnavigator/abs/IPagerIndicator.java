// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/** Drawn over the titles; marks the title the pager is on, between from and to while dragging. */
public interface IPagerIndicator {
    void onPositionChanged(View from, View to, float offset);
}
