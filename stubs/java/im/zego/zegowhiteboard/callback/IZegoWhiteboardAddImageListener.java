// Stand-in for the Zego whiteboard SDK (not served by any registry): result of adding an image to a whiteboard view.
package im.zego.zegowhiteboard.callback;

public interface IZegoWhiteboardAddImageListener {
    void onAddImage(int errorCode, String fileLocation);
}
