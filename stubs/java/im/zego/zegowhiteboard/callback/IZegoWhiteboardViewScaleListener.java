// Stand-in for the Zego whiteboard SDK (not served by any registry): a whiteboard view was scaled.
package im.zego.zegowhiteboard.callback;

public interface IZegoWhiteboardViewScaleListener {
    void onScaleChanged(float scaleFactor, float transX, float transY);
}
