// Stand-in for the Zego whiteboard SDK (not served by any registry): whiteboard manager events.
package im.zego.zegowhiteboard.callback;

import im.zego.zegowhiteboard.ZegoWhiteboardView;

public interface IZegoWhiteboardManagerListener {
    void onError(int errorCode);
    void onWhiteboardAdded(ZegoWhiteboardView whiteboardView);
    void onWhiteboardRemoved(long whiteboardID);
}
