// Stand-in for the Zego docs SDK (not served by any registry): how the pages of a document are laid out.
package im.zego.zegodocs.layout;

import android.util.Size;

public class DisplayLayout {
    public static class ItemDisplayInfo {
        public Size size;
    }
}
