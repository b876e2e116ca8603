// Stand-in for the Zego whiteboard SDK (not served by any registry): result of listing the whiteboards.
package im.zego.zegowhiteboard.callback;

import im.zego.zegowhiteboard.ZegoWhiteboardView;

public interface IZegoWhiteboardGetListListener {
    void onGetList(int errorCode, ZegoWhiteboardView[] whiteboardViewList);
}
