// Stand-in for the Zego whiteboard SDK (not served by any registry): result of an operation on a whiteboard view.
package im.zego.zegowhiteboard.callback;

public interface IZegoWhiteboardExecuteListener {
    void onExecute(int errorCode);
}
