// Stand-in for the Zego whiteboard SDK (not served by any registry): a whiteboard view was scrolled.
package im.zego.zegowhiteboard.callback;

public interface IZegoWhiteboardViewScrollListener {
    void onScrollChange(float horizontalPercent, float verticalPercent);
}
