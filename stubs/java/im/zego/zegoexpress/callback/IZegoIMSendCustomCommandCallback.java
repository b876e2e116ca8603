// Stand-in for the Zego Express SDK (not served by any registry): result of sendCustomCommand.
package im.zego.zegoexpress.callback;

public interface IZegoIMSendCustomCommandCallback {
    void onIMSendCustomCommandResult(int errorCode);
}
