// Stand-in for the Zego whiteboard SDK (not served by any registry): result of creating a whiteboard.
package im.zego.zegowhiteboard.callback;

import im.zego.zegowhiteboard.ZegoWhiteboardView;

public interface IZegoWhiteboardCreateListener {
    void onCreate(int errorCode, ZegoWhiteboardView whiteboardView);
}
