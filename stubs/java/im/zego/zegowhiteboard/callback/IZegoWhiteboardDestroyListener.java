// Stand-in for the Zego whiteboard SDK (not served by any registry): result of destroying a whiteboard.
package im.zego.zegowhiteboard.callback;

public interface IZegoWhiteboardDestroyListener {
    void onDestroy(int errorCode, long whiteboardID);
}
