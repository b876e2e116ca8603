// Stand-in for the Zego whiteboard SDK (not served by any registry): result of initialising the whiteboard SDK.
package im.zego.zegowhiteboard.callback;

public interface IZegoWhiteboardInitListener {
    void onInit(int errorCode);
}
