/*
 * Lays out items in a grid where each item's column span comes from its display info. Vertical
 * scrolling can be switched off at runtime and on again without rebuilding the layout.
 */
package im.zego.zegodocs.layout

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import im.zego.zegodocs.layout.DisplayLayout.ItemDisplayInfo

class VPLayoutManager(context: Context, spanCount: Int, val itemDisplayInfos: List<ItemDisplayInfo>,
                      private val displayStyle: Int) : GridLayoutManager(context, spanCount) {

    private var verticalScrollEnabled = true

    init {
        // each item spans as many columns as the width of its display size
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The list must have an entry for every adapter position. A width larger than
                // spanCount makes GridLayoutManager throw.
                return itemDisplayInfos[position].size.width
            }
        }
    }

    fun setVerticalScrollEnabled(enable: Boolean) {
        verticalScrollEnabled = enable
    }

    override fun canScrollVertically(): Boolean {
        return when {
            // When disabled, this returns false before asking the superclass, so no vertical
            // scroll takes place.
            !verticalScrollEnabled -> false
            else -> super.canScrollVertically()
        }
    }
}
