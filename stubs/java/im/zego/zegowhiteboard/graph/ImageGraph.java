// Stand-in for the Zego whiteboard SDK (not served by any registry): image graphics.
package im.zego.zegowhiteboard.graph;

public class ImageGraph {
    public interface Callback {
    }
}
