// Stand-in for the Zego docs SDK (not served by any registry): the scrolling page list of a document.
package im.zego.zegodocs.layout;

public class ScrollLayout {
    public interface ScrollDefaultCallback {
    }
}
