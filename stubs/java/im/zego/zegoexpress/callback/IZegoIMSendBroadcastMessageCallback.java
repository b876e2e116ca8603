// Stand-in for the Zego Express SDK (not served by any registry): result of sendBroadcastMessage.
package im.zego.zegoexpress.callback;

public interface IZegoIMSendBroadcastMessageCallback {
    void onIMSendBroadcastMessageResult(int errorCode, long messageID);
}
